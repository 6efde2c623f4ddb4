/*
 * Holds a four-part Sense version (major, minor, build, revision) and orders versions part by
 * part. compareTo is the single ordering routine: compare, the relational helpers, isEqualTo and
 * equals all delegate to it. hashCode mixes the same four fields, so equal versions hash alike.
 * The constructors and setters are package-private, so instances are only built or changed inside
 * this package.
 */
package com.htc.profilewidget.build;

import java.util.Comparator;

public class HtcSenseVersion implements Comparable<HtcSenseVersion>, Comparator<HtcSenseVersion> {

    private int mMajor;
    private int mMinor;
    private int mBuild;
    private int mRevision;

    /**
     * Constructors given fewer parts set the rest to 0, so (1,5) and (1,5,0,0) compare as equal.
     */
    HtcSenseVersion() {
        mMajor      =   0;
        mMinor      =   0;
        mBuild      =   0;
        mRevision   =   0;
    }

    HtcSenseVersion(int major){
        mMajor      =   major;
        mMinor      =   0;
        mBuild      =   0;
        mRevision   =   0;
    }

    HtcSenseVersion(int major, int minor){
        mMajor      =   major;
        mMinor      =   minor;
        mBuild      =   0;
        mRevision   =   0;
    }

    HtcSenseVersion(int major, int minor, int build){
        mMajor      =   major;
        mMinor      =   minor;
        mBuild      =   build;
        mRevision   =   0;
    }

    HtcSenseVersion(int major, int minor, int build, int revision){
        mMajor      =   major;
        mMinor      =   minor;
        mBuild      =   build;
        mRevision   =   revision;
    }

    public int getMajor() {
        return mMajor;
    }

    void setMajor(int major){
        this.mMajor = major;
    }

    public int getMinor() {
        return mMinor;
    }

    void setMinor(int minor) {
        this.mMinor = minor;
    }

    public int getBuild() {
        return mBuild;
    }

    void setBuild(int build) {
        this.mBuild = build;
    }

    public int getRevision() {
        return mRevision;
    }

    void setRevision(int revision) {
        this.mRevision = revision;
    }

    @Override
    public int compareTo(HtcSenseVersion sv){
        int comValue    =   0;

        if(sv == null){
            throw new IllegalArgumentException("The parameter sv can not be null");
        }

        comValue    =   this.mMajor - sv.mMajor;
        if(comValue != 0){
            return comValue;
        }

        comValue    =   this.mMinor - sv.mMinor;
        if(comValue != 0){
            return comValue;
        }

        comValue    =   this.mBuild - sv.mBuild;
        if(comValue != 0){
            return comValue;
        }

        comValue    =   this.mRevision - sv.mRevision;
        if(comValue != 0){
            return comValue;
        }
        return 0;
    }

    /**
     * Gives the same ordering as a Comparator; the receiver's own fields play no part.
     */
    @Override
    public int compare(HtcSenseVersion sv1, HtcSenseVersion sv2) {

        if(sv1 == null || sv2 == null){
            throw new IllegalArgumentException("The parameter sv1 or sv2 can not be null");
        }
        return sv1.compareTo(sv2);
    }

    /**
     * The four relational helpers reject null with IllegalArgumentException before comparing.
     */
    public boolean isGreaterThan(HtcSenseVersion sv){

        if(sv == null){
            throw new IllegalArgumentException("The parameter sv can not be null");
        }

        return compareTo(sv) > 0;
    }

    public boolean isGreaterThanOrEqualTo(HtcSenseVersion sv){

        if(sv == null){
            throw new IllegalArgumentException("The parameter sv can not be null");
        }

        return compareTo(sv) >= 0;
    }

    public boolean isLessThan(HtcSenseVersion sv){
        if(sv == null){
            throw new IllegalArgumentException("The parameter sv can not be null");
        }

        return compareTo(sv) < 0;
    }

    public boolean isLessThanOrEqualTo(HtcSenseVersion sv){
        if(sv == null){
            throw new IllegalArgumentException("The parameter sv can not be null");
        }

        return compareTo(sv) <= 0;
    }

    /**
     * Unlike the relational helpers, a null argument gives false instead of an exception, which
     * equals relies on.
     */
    public boolean isEqualTo(HtcSenseVersion sv){

        if(sv == null){
            return false;
        }

        return compareTo(sv) == 0;
    }

    @Override
    public boolean equals(Object obj){

        if(obj == null){
            return false;
        }

        if(obj instanceof HtcSenseVersion){
            return isEqualTo((HtcSenseVersion) obj);
        }

        return false;
    }

    @Override
    public int hashCode(){
        // Built from the same fields compareTo uses. For example, SENSE_1_6 (1,6,0,0) gives ((1*31
        // + 6) * 31) * 31 = 35557.
        return ((mMajor * 31 + mMinor) * 31 + mBuild) * 31 + mRevision;
    }

    @Override
    public String toString(){
        return mMajor + "." + mMinor + "." + mBuild + "." + mRevision;
    }

    public float asDecimal(){
        // Appends minor, build and revision as digits after the point. SENSE_1_5_PLUS becomes
        // "1.550", which is 1.55f, and SENSE_1_5_PLUS_PLUS becomes 1.555f.
        return Float.parseFloat(mMajor + "." + mMinor + mBuild + mRevision);
    }
}

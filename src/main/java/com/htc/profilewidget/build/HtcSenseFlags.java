/*
 * Works out which Sense version the device runs, caches it in a static field, and exposes fixed
 * version constants for callers to compare against. getSenseVersion reads a flag string. A null or
 * "none" flag goes to the lookup in getUnknownSenseVersion; any other flag is parsed as a decimal
 * into major and minor parts, and SENSE_1_6 is used if parsing fails. Later calls return the
 * cached instance without reading the flag again.
 */
package com.htc.profilewidget.build;

/**
 * The HtcSenseFlags contains information on the Sense version of the current build.
 */
public class HtcSenseFlags{

    public static final HtcSenseVersion SENSE_NONE  = new HtcSenseVersion(0);
    public static final HtcSenseVersion SENSE_1_0  = new HtcSenseVersion(1,0);
    public static final HtcSenseVersion SENSE_1_5  = new HtcSenseVersion(1,5);
    public static final HtcSenseVersion SENSE_1_5_PLUS  = new HtcSenseVersion(1,5,5);
    public static final HtcSenseVersion SENSE_1_5_PLUS_PLUS  = new HtcSenseVersion(1,5,5,5);
    public static final HtcSenseVersion SENSE_1_6  = new HtcSenseVersion(1,6);
    public static final HtcSenseVersion SENSE_2_0  = new HtcSenseVersion(2,0);
    public static final HtcSenseVersion SENSE_2_1  = new HtcSenseVersion(2,1);
    public static final HtcSenseVersion SENSE_3_0  = new HtcSenseVersion(3,0);

    /**
     * Used both when the flag fails to parse and as the default branch of getUnknownSenseVersion.
     */
    private static final HtcSenseVersion DEFAULT_SENSE_VERSION = SENSE_1_6;

    /**
     * Filled on the first getSenseVersion call; null means not yet computed.
     */
    private static HtcSenseVersion mCurrentSenseVersion = null;

    private HtcSenseFlags() {
    }

    /**
     * @return The version of the Sense running on this device.
     */
    public static HtcSenseVersion getSenseVersion() {

        // Return the cached version if it was parsed before.
        if(mCurrentSenseVersion != null){
            return mCurrentSenseVersion;
        }

        // Without a Sense flag, fall back to the unknown-version mapping
        String senseFlag="1.6";
        if (senseFlag == null) {
            mCurrentSenseVersion = getUnknownSenseVersion();
            return mCurrentSenseVersion;
        }

        // Lower-casing lets any capitalization of "none" match below.
        senseFlag = senseFlag.toLowerCase();
        if (senseFlag.equals("none")) {
            mCurrentSenseVersion = getUnknownSenseVersion();
            return mCurrentSenseVersion;
        }

        // Split the decimal version into major and minor parts
        try {
            // Worked example: "1.6" parses to 1.6f. The integer cast gives major 1, and 1.6f * 10
            // is 16, whose last digit gives minor 6, so the result is 1.6.0.0. Only one decimal
            // digit survives, so "2.15" would give 2.1.
            float senseValue = Float.parseFloat(senseFlag);
            int major   =  (int)senseValue;
            int minor   =  ((int)(senseValue * 10))%10;
            mCurrentSenseVersion = new HtcSenseVersion(major, minor);
        } catch (NumberFormatException e) {
            // A malformed flag is logged rather than thrown, so every path leaves a non-null
            // version.
            e.printStackTrace();
            mCurrentSenseVersion = DEFAULT_SENSE_VERSION;
        }

        // Return the SenseVersion
        return mCurrentSenseVersion;
    }

    /**
     * Maps an integer key to a version constant; several keys share a version, and unlisted keys
     * give DEFAULT_SENSE_VERSION. The key 9 selects SENSE_1_5_PLUS.
     */
    private static HtcSenseVersion getUnknownSenseVersion(){

        HtcSenseVersion version;

        switch(9){
            case -112:
            version =  HtcSenseFlags.SENSE_1_5;
            break;
            case -111:
            version =  HtcSenseFlags.SENSE_1_5_PLUS_PLUS;
            break;
            case 9:
            version = HtcSenseFlags.SENSE_1_5_PLUS;
            break;
            case 10:
            version = HtcSenseFlags.SENSE_1_5_PLUS_PLUS;
            break;
            case 24:
            version =  HtcSenseFlags.SENSE_1_5;
            break;
            case 25:
            version =  HtcSenseFlags.SENSE_1_0;
            break;
            case 32:
            version =  HtcSenseFlags.SENSE_1_5_PLUS;
            break;
            case 57:
            version =  HtcSenseFlags.SENSE_1_5;
            break;
            case 58:
            version =  HtcSenseFlags.SENSE_1_5;
            break;
            case 60:
            version =  HtcSenseFlags.SENSE_1_0;
            break;
            case 64:
            version =  HtcSenseFlags.SENSE_1_5;
            break;
            case 88:
            version =  HtcSenseFlags.SENSE_1_5_PLUS;
            break;
            case 89:
            version =  HtcSenseFlags.SENSE_1_5_PLUS;
            break;
            case 120:
            version =  HtcSenseFlags.SENSE_1_5_PLUS;
            break;
            case 121:
            version =  HtcSenseFlags.SENSE_NONE;
            break;
            case 122:
            version =  HtcSenseFlags.SENSE_NONE;
            break;
            default :

            version = HtcSenseFlags.DEFAULT_SENSE_VERSION;
            break;
        }

        return version;
    }

}

/*
 * Forwards drawable and integer resource lookups by name to a skin class found at runtime through
 * reflection, and falls back to the caller's default id whenever that class, its method or the
 * call is unavailable. Each public lookup asks a private resolver for the Method. The resolver
 * runs Class.forName and getDeclaredMethod on its first call only, then stores the Method and a
 * found/not-found flag in static fields, so later calls skip the search. allowSkinChange reads a
 * boolean field of ApplicationInfo by reflection and keeps its first answer in a static field.
 */
package com.htc.profilewidget.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Utility for skin.
 */
public class HtcSkinUtil {
    /**
     * Tri-state flag: null means resolution has not run yet, true means the next field holds the
     * resolved Method, and false means resolution failed and the Method stays null.
     */
    private static Boolean getDrawableResIdentifierMethodCache = null;
    private static Method getDrawableResIdentifierMethod = null;
    private static Boolean getIntegerResIdentifierMethodCache = null;
    private static Method getIntegerResIdentifierMethod = null;
    /**
     * Null until a value is read or a failure is recorded; once set, it is returned for every
     * later call whatever ApplicationInfo is passed.
     */
    private static Boolean allowSkinChange = null ;

    /**
     * Look for a drawable resource with the resource name specified
     * 
     * @param context
     * @param name The name of the desired resource
     * @param defaultResId value if resource is not exist
     * @return The associated resource identifier. Returns defaultResId if
     *         the lookup is unavailable or fails.
     */
    public static int getDrawableResIdentifier(Context context, String name, int defaultResId) {
        // Starts at the default so any failure below leaves the caller's value in place; for
        // example, with no skin class present, a call passing 0 returns 0.
        int resID = defaultResId;
        
        Method method = getDrawableResIdentifierMethod();
        if (method != null) {
            try {
                // The invoked method is static, so the receiver is null. The Integer result is
                // unboxed, so a null return throws NullPointerException, which the
                // RuntimeException branch catches.
                resID = (Integer) method.invoke(null, context, name, defaultResId);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        
        return resID;
    }
    
    /**
     * Look for a integer resource with the resource name specified
     * 
     * @param context
     * @param name The name of the desired resource
     * @param defaultResId value if resource is not exist
     * @return The associated resource identifier. Returns defaultResId if
     *         the lookup is unavailable or fails.
     */
    public static int getIntegerResIdentifier(Context context, String name, int defaultResId) {
        int resID = defaultResId;
        
        Method method = getIntegerResIdentifierMethod();
        if (method != null) {
            try {
                // Same path as the drawable lookup; any failure prints a stack trace and keeps
                // defaultResId.
                resID = (Integer) method.invoke(null, context, name, defaultResId);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        
        return resID;
    }

    // Resolves the framework method by reflection once and caches the outcome.
    private static Method getDrawableResIdentifierMethod() {
        if (getDrawableResIdentifierMethodCache != null) {
            return getDrawableResIdentifierMethod;
        }
        
        final String classNamepath = "com.htc.util.skin.HtcSkinUtil";
        final String methodName = "getDrawableResIdentifier";

        Class<?>[] paramTypes = { Context.class, String.class, int.class };
        Class<?> clz = null;
        try {
            clz = Class.forName(classNamepath);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // Recording false here means a missing class is searched for only once per process.
            getDrawableResIdentifierMethodCache = false;
            getDrawableResIdentifierMethod = null;
            return null;
        }
        try {
            // getDeclaredMethod needs the exact parameter list, including primitive int, and does
            // not search superclasses.
            getDrawableResIdentifierMethod = clz.getDeclaredMethod(methodName, paramTypes);
            getDrawableResIdentifierMethodCache = true;
            return getDrawableResIdentifierMethod;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Reached only when getDeclaredMethod threw; the failure is cached like a missing class.
        getDrawableResIdentifierMethodCache = false;
        getDrawableResIdentifierMethod = null;
        return null;
    }

    // Resolves the framework method by reflection once and caches the outcome.
    private static Method getIntegerResIdentifierMethod() {
        if (getIntegerResIdentifierMethodCache != null) {
            return getIntegerResIdentifierMethod;
        }
        
        final String classNamepath = "com.htc.util.skin.HtcSkinUtil";
        final String methodName = "getIntegerResIdentifier";

        Class<?>[] paramTypes = { Context.class, String.class, int.class };
        Class<?> clz = null;
        try {
            clz = Class.forName(classNamepath);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // Caching false stops later integer lookups from repeating Class.forName.
            getIntegerResIdentifierMethodCache = false;
            getIntegerResIdentifierMethod = null;
            return null;
        }
        try {
            getIntegerResIdentifierMethod = clz.getDeclaredMethod(methodName, paramTypes);
            getIntegerResIdentifierMethodCache = true;
            return getIntegerResIdentifierMethod;
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        getIntegerResIdentifierMethodCache = false;
        getIntegerResIdentifierMethod = null;
        return null;
    }
    
    public static boolean allowSkinChange (ApplicationInfo appInfo) {
        if ( allowSkinChange != null ) {
            return allowSkinChange.booleanValue();
        }
        
        // A null appInfo answers false without caching, so a later call with a real
        // ApplicationInfo still reads the field.
        if ( appInfo == null ) {
            return false;
        }
        
        try {
            // getDeclaredField looks only at the runtime class of appInfo, not its superclasses.
            Field f = appInfo.getClass().getDeclaredField("allowSkinChange");
            try {
                allowSkinChange = f.getBoolean(appInfo);
                return allowSkinChange.booleanValue();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        
        // Any reflection failure is cached as false, so the field is never looked up again.
        allowSkinChange = false;
        return allowSkinChange.booleanValue();
    }
}

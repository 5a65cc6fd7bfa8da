/*
 * Gives access to several named private SharedPreferences files: setting, login, progress files,
 * login record, quit time and exam. get methods return the file. put methods stage one typed value
 * on a new editor and return it without writing, so the caller must commit or apply. The Clear
 * methods stage a wipe in the same way. The exam file holds countdown deadlines as absolute epoch
 * milliseconds, keyed by getType(flag), with a "cut" prefix for a second set.
 */
package com.melvivo.studycat.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SharedPreferencesUtil {

    public static final String QUIT_TIME_PREFERENCE = "quit";

    public static final String SELFREAD_PROGRESS_PREFERENCE = "selfread_progress";

    public static final String KUOREAD_PROGRESS_PREFERENCE = "kuoread_progress";

    public static final String LOGIN_RECORD_PREFERENCE = "login_record_sp";

    public static final String VOICE_PROGRESS_PREFERENCE = "voice_progress";
    public static final String LOGIN_PREFERENCE = "login";

    public static final String ZAIXIAN_PROGRESS_PREFERENCE = "zaixian_progress";

    /**
     * Keys inside the exam file; getType picks one from the flag.
     */
    private static final String READ_QM = "readQM";
    private static final String READ_YK = "readYK";
    private static final String ORAL_QM = "oralQM";
    private static final String ORAL_YK = "oralYK";

    public static final String SETTING_PREFERENCE = "setting";

    private static final String EXAM_PREFERENCE = "exam";

    public static SharedPreferences getSettingPreference(Context context) {
        return context.getSharedPreferences(SETTING_PREFERENCE, Context.MODE_PRIVATE);
    }


    /**
     * Nothing is saved until the caller calls commit() or apply() on the returned editor.
     */
    public static SharedPreferences.Editor putSettingPreference(Context context, String key, Object object) {
        SharedPreferences sharedPreferences = getSettingPreference(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        putValues(key, object, editor);
        return editor;
    }

    public static SharedPreferences getLoginPreference(Context context) {
        return context.getSharedPreferences(LOGIN_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor putLoginPreference(Context context, String key, Object object) {
        SharedPreferences sharedPreferences = getLoginPreference(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        putValues(key, object, editor);

        return editor;
    }

    /**
     * The checks run one after another; the types are distinct, so at most one matches. Any other
     * type, such as Double, or null stages nothing and adds no error.
     */
    private static SharedPreferences.Editor putValues(String key, Object object, SharedPreferences.Editor editor) {
        if (object instanceof String) {
            editor.putString(key, (String) object);
        }
        if (object instanceof Integer) {
            editor.putInt(key, ((Integer) object).intValue());
        }
        if (object instanceof Float) {
            editor.putFloat(key, ((Float) object).floatValue());
        }
        if (object instanceof Long) {
            editor.putLong(key, ((Long) object).longValue());
        }
        if (object instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) object).booleanValue());
        }
        if (object instanceof Set) {
            // Raw cast: the set is put as a string set without checking its elements.
            editor.putStringSet(key, (Set) object);
        }
        return editor;
    }

    //考试闯关 保存考试截止时间
    public static void saveCountDownDeadline(long duration, int flag, Context context) {
        // A duration of zero or less writes nothing, so any earlier deadline stays.
        if (duration > 0) {
            // Stores the absolute end time. For example, now 1,000,000 plus a duration of 60,000
            // gives 1,060,000, so the deadline still holds after a restart.
            long deadline = System.currentTimeMillis() + duration;
            SharedPreferences.Editor editor = context.getSharedPreferences(EXAM_PREFERENCE, Context.MODE_PRIVATE).edit();
            editor.putLong(getType(flag), deadline);
            // commit() writes synchronously before returning.
            editor.commit();
        }
    }

    //考试闯关 保存考试截止时间
    public static void saveEndCountDownDeadline(long duration, int flag, Context context) {
        if (duration > 0) {
            long deadline = System.currentTimeMillis() + duration;
            SharedPreferences.Editor editor = context.getSharedPreferences(EXAM_PREFERENCE, Context.MODE_PRIVATE).edit();
            // Uses the same key as saveCountDownDeadline, so the two methods overwrite each
            // other's deadline.
            editor.putLong(getType(flag), deadline);
            editor.commit();
        }
    }

    //保存"cut"前缀的倒计时截止时间
    public static void saveCutOffCountDownDeadline(long duration, int flag, Context context) {
        if (duration > 0) {
            long deadline = System.currentTimeMillis() + duration;
            SharedPreferences.Editor editor = context.getSharedPreferences(EXAM_PREFERENCE, Context.MODE_PRIVATE).edit();
            // The "cut" prefix keeps these deadlines apart from the plain ones; flag 4 gives the
            // key "cutreadQM".
            editor.putLong("cut" + getType(flag), deadline);
            editor.commit();
        }
    }

    //获取"cut"前缀的倒计时截止时间，未保存时返回当前时间
    public static Long getCutOffCountDownDeadline(int flag, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(EXAM_PREFERENCE, Context.MODE_PRIVATE);
        // A missing key returns the current time, so the deadline minus now comes out at about
        // zero.
        return sharedPreferences.getLong("cut" + getType(flag), System.currentTimeMillis());
    }

    public static Long getCountDownDeadline(int flag, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(EXAM_PREFERENCE, Context.MODE_PRIVATE);
        // Reads the same key that both saveCountDownDeadline and saveEndCountDownDeadline write.
        return sharedPreferences.getLong(getType(flag), System.currentTimeMillis());
    }

    public static Long getEndCountDownDeadline(int flag, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(EXAM_PREFERENCE, Context.MODE_PRIVATE);
        // Identical to getCountDownDeadline; both read the same key.
        return sharedPreferences.getLong(getType(flag), System.currentTimeMillis());
    }

    public static SharedPreferences getQuitTimeSharePreference(Context context) {
        return context.getSharedPreferences(QUIT_TIME_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getZaixianProgressPreference(Context context) {
        return context.getSharedPreferences(ZAIXIAN_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getVoiceProgressPreference(Context context) {
        return context.getSharedPreferences(VOICE_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor putVoiceProgressPreference(Context context, String key, Object object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(VOICE_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        putValues(key, object, editor);

        return editor;
    }

    /**
     * The wipe is only staged; the caller must commit or apply the returned editor.
     */
    public static SharedPreferences.Editor ClearVoiceProgressPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(VOICE_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        return editor;
    }

    public static SharedPreferences.Editor putZaixianProgressPreference(Context context, String key, Object object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ZAIXIAN_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        putValues(key, object, editor);

        return editor;
    }

    public static SharedPreferences.Editor ClearZaixianProgressPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ZAIXIAN_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        return editor;
    }

    public static SharedPreferences getSelfReadProgressPreference(Context context) {
        return context.getSharedPreferences(SELFREAD_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor putSelfReadProgressPreference(Context context, String key, Object object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SELFREAD_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        putValues(key, object, editor);

        return editor;
    }

    public static SharedPreferences.Editor ClearSelfReadProgressPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SELFREAD_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        return editor;
    }

    public static SharedPreferences getKuoReadProgressPreference(Context context) {
        return context.getSharedPreferences(KUOREAD_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor putKuoReadProgressPreference(Context context, String key, Object object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KUOREAD_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        putValues(key, object, editor);

        return editor;
    }

    public static SharedPreferences.Editor ClearKuoReadProgressPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(KUOREAD_PROGRESS_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        return editor;
    }

    public static SharedPreferences getLoginRecordPreference(Context context) {
        return context.getSharedPreferences(LOGIN_RECORD_PREFERENCE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor putLoginRecordPreference(Context context, String key, Object object) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_RECORD_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        putValues(key, object, editor);

        return editor;
    }

    public static SharedPreferences.Editor ClearLoginRecordPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(LOGIN_RECORD_PREFERENCE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        return editor;
    }

    /**
     * Flags 4, 6, 3 and 5 map to their own keys. Every other flag returns the same fallback key,
     * so those flags share one stored deadline.
     */
    private static String getType(int flag) {
        if (flag == 4) {
            return READ_QM;
        } else if (flag == 6) {
            return READ_YK;
        } else if (flag == 3) {
            return ORAL_QM;
        } else if (flag == 5) {
            return ORAL_YK;
        } else {
            return "";
        }
    }
}

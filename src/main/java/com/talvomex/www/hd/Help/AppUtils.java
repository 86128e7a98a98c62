/*
 * Static helpers shared across the app: dip-to-pixel conversion, the saved session id, an MD5 hex
 * digest, DES/CBC encryption wrapped in a hand-written Base64 codec, a blocking fetch of a
 * project's month calendar, status-bar tinting, centered toasts and launching activities by
 * action. encryptDes passes its ciphertext through encodeBase64, and decryptDes reverses it
 * through decodeBase64, so both sides must be given the same password. The only shared state is
 * the static tint manager, which initTintManager replaces on every call, and the public mutable
 * serviceUrl.
 */
package com.talvomex.www.hd.Help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.MyApp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AppUtils {
    private static com.readystatesoftware.systembartint.SystemBarTintManager tintManager;
    /**
     * Read once, when the class loads, from the system property hd.serviceUrl, falling back to the
     * built-in default; any code may reassign it later.
     */
    public static String serviceUrl = System.getProperty("hd.serviceUrl", "http://203.0.113.10/AppService/");

    public static int dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3 dip at density 1.5 is
        // 4.5 + 0.5 = 5.0, giving 5 rather than 4.
        int pixels = (int) (dip * scale + 0.5f);
        return pixels;
    }

    public static String getServiceUrl() {
        return serviceUrl;
    }

    public static String getSessionId(Context context) {
        // Returns an empty string when the private "user" preferences hold no session_id.
        return context.getSharedPreferences("user", Activity.MODE_PRIVATE).getString("session_id", "");
    }

    /**
     * md5加密
     *
     * @param code 要加密的代码
     */
    public static String md5(String code) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(code.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            System.out.println("NoSuchAlgorithmException caught!");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Each digest byte is masked to 0..255 and written as two lowercase hex digits,
        // zero-padded below 0x10 (0x0A becomes "0a"), so the 16-byte MD5 digest always yields
        // exactly 32 characters before upper-casing.
        byte[] byteArray = messageDigest.digest();
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < byteArray.length; i++) {
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
        }
        return md5StrBuff.substring(0, 32).toUpperCase();
    }

    public static String encryptDes(String data, String password) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // The first eight characters of the password, as bytes in the platform default charset,
        // serve as both the DES key and the CBC IV; a password shorter than eight characters makes
        // substring throw StringIndexOutOfBoundsException.
        byte[] key = password.substring(0, 8).getBytes();
        IvParameterSpec param = new IvParameterSpec(key);
        SecretKeySpec keyspec = new SecretKeySpec(key, "DES");
        Cipher encipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        encipher.init(Cipher.ENCRYPT_MODE, keyspec, param);

        // getBytes and decryptDes's new String both use the platform default charset, so a round
        // trip preserves text only when both run with the same default.
        byte[] input = data.getBytes();
        byte[] output = encipher.doFinal(input);
        return encodeBase64(output);
    }


    /**
     * Base64编码
     */
    public static String encodeBase64(byte[] input) {

        int charCount = input.length;
        StringBuffer buffer = new StringBuffer(input.length * 3 / 2);
        int outputLength = charCount;
        int count = 0;
        int i = 0;
        // Each full 3-byte group packs into 24 bits and splits into four 6-bit indices, e.g. "Man"
        // (0x4D 0x61 0x6E) gives n = 0x4D616E, indices 19, 22, 5 and 46, and the output "TWFu".
        for (; i <= outputLength - 3; i += 3) {
            int b0 = input[i] & 0xff;
            int b1 = input[i + 1] & 0xff;
            int b2 = input[i + 2] & 0xff;
            int n = (b0 << 16) | (b1 << 8) | b2;
            int c0 = n >> 18 & 0x3f;
            int c1 = n >> 12 & 0x3f;
            int c2 = n >> 6 & 0x3f;
            int c3 = n & 0x3f;
            buffer.append(base64Alphabet[c0]);
            buffer.append(base64Alphabet[c1]);
            buffer.append(base64Alphabet[c2]);
            buffer.append(base64Alphabet[c3]);
            // a space after every 15 groups
            if (count++ >= 14) {
                buffer.append(" ");
                count = 0;
            }
        }
        // A two-byte tail produces three characters plus "=", a one-byte tail produces two
        // characters plus "==", and an empty input produces an empty string.
        if (i == outputLength - 2) {
            int b0 = input[i] & 0xff;
            int b1 = input[i + 1] & 0xff;
            int n = (b0 << 16) | (b1 << 8);
            buffer.append(base64Alphabet[(n >> 18) & 0x3f]);
            buffer.append(base64Alphabet[(n >> 12) & 0x3f]);
            buffer.append(base64Alphabet[(n >> 6) & 0x3f]);
            buffer.append("=");
        } else if (i == outputLength - 1) {
            int b0 = input[i] & 0xff;
            int n = b0 << 16;
            buffer.append(base64Alphabet[n >> 18 & 0x3f]);
            buffer.append(base64Alphabet[n >> 12 & 0x3f]);
            buffer.append("==");
        }
        return buffer.toString();
    }


    private static final char[] base64Alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * Inverts base64Alphabet; '=' maps to 0, so padding positions add no bits, and any other
     * character outside the alphabet throws RuntimeException.
     */
    private static int base64Value(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        } else if (c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        } else if (c >= '0' && c <= '9') {
            return c - '0' + 26 + 26;
        } else {
            switch (c) {
                case '+':
                    return 62;
                case '/':
                    return 63;
                case '=':
                    return 0;
                default:
                    throw new RuntimeException("unexpected code: " + c);
            }
        }
    }

    /**
     * Whitespace is skipped only between 4-character groups, not inside one; a final group shorter
     * than four characters makes charAt throw StringIndexOutOfBoundsException.
     */
    private static void decodeBase64Into(String input, OutputStream out) throws IOException {
        int length = input.length();
        for (int i = 0; i < length; ) {

            // Skip characters that have no value.
            while (i < length && input.charAt(i) <= ' ') {
                i++;
            }

            if (i == length) {
                break;
            }

            int o0 = base64Value(input.charAt(i++));

            int o1 = base64Value(input.charAt(i++));

            int o2 = base64Value(input.charAt(i++));

            int o3 = base64Value(input.charAt(i++));

            // Rebuilds the 24-bit value from four 6-bit values, from which up to three bytes are
            // taken, highest first.
            int bits = (o0 << 18) + (o1 << 12) + (o2 << 6) + o3;

            out.write(bits >> 16 & 0xff);

            // A '=' in the third position means the group carries only one real byte, e.g. "TQ=="
            // gives 19 << 18 | 16 << 12, whose top byte is 0x4D, and decoding stops there.
            if (input.charAt(i - 2) == '=') {
                break;
            }

            out.write(bits >> 8 & 0xff);

            // A '=' only in the fourth position means two real bytes; in both padded cases
            // decoding ends, so any characters after the padding are ignored.
            if (input.charAt(i - 1) == '=') {
                break;
            }

            out.write(bits & 0xff);

        }
    }

    public static String decryptDes(String data, String password) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Undoes encryptDes step by step: Base64 text to bytes, the same eight-character key and
        // IV derivation, then CBC decryption with PKCS5 padding removed by doFinal.
        byte[] input = decodeBase64(data);
        byte[] key = password.substring(0, 8).getBytes();
        IvParameterSpec param = new IvParameterSpec(key);
        SecretKeySpec keyspec = new SecretKeySpec(key, "DES");
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyspec, param);
        byte[] output = cipher.doFinal(input);
        String decrypted = new String(output);
        return decrypted;
    }

    /**
     * Converts base64 characters into bytes.
     */
    public static byte[] decodeBase64(String input) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            decodeBase64Into(input, buffer);
        } catch (IOException e) {
            // The IOException is replaced with a RuntimeException that carries no message; a
            // RuntimeException from base64Value for an invalid character passes through unchanged.
            throw new RuntimeException();
        }
        byte[] decoded = buffer.toByteArray();
        // close() is documented to do nothing, so this is just being consistent
        try {
            buffer.close();
        } catch (IOException e) {

            System.err.println("Error while decoding BASE64: " + e.toString());
        }
        return decoded;
    }


    /**
     * 工程某月（yyyy-MM）每天的任务，GetCalendarDayInfos.aspx 的结果列表放在 JsonList 中。
     * 在后台线程中调用。
     */
    public static JSONObject dayStates(String projectId, String month, String lastDate, boolean all) throws Exception {
        // task.execute("").get() blocks the calling thread until the request's result string is
        // available, then parses it as JSON.
        HttpTask task = new HttpTask();
        task.bind(MyApp.instance, "?SessionID=" + getSessionId(MyApp.instance) + "&ProjectID=" + projectId
                + "&DateMonth=" + month, "GetCalendarDayInfos.aspx");
        JSONObject result = new JSONObject(task.execute("").get());
        // Copies the response's "Content" value under the extra key "JsonList"; get throws
        // JSONException if "Content" is absent.
        result.put("JsonList", result.get("Content"));
        return result;
    }

    public static void initTintManager(Activity activity) {
        // Each call builds a new manager for the given activity and drops the previous one; the
        // status bar is tinted and the navigation bar is left untinted.
        tintManager = new com.readystatesoftware.systembartint.SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(false);
        tintManager.setNavigationBarTintColor(activity.getResources().getColor(2131099743));
        tintManager.setStatusBarTintColor(activity.getResources().getColor(2131099676));
    }

    public static void showToast(Context context, int resId) {
        // Both overloads show a short toast centered on screen, not at the default bottom
        // position.
        Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToast(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void startAction(Context context, String action, Bundle bundle) {
        Intent intent = new Intent();
        intent.setAction(action);
        // Extras are attached only for a non-null bundle; the target is resolved by action alone,
        // so startActivity throws ActivityNotFoundException when nothing handles the action.
        if (bundle != null && bundle.toString().length() > 0) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}

/*
 * Keeps the signed-in account and the current total in static fields, so every screen sees the
 * same values; they last for the process, starting as null and 0.
 */
package ps.dogeserverminer.app;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * The signed-in account and its mined total, shared by the whole process.
 */
public class User {

    private static GoogleSignInAccount account;
    private static long currentNumber;

    public static void setAccount(GoogleSignInAccount account) {
        User.account = account;
    }

    public static void setCurrentNumber(long currentNumber) {
        User.currentNumber = currentNumber;
    }

    public static long getCurrentNumber() {
        return currentNumber;
    }
}

/* Part of the backend stand-in for the app's payment server, which can't be had here (see BackendServer). */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The backend stand-in's data: users with their wallets, and the ledger of what moved between them. */
public class State {

    public static class User {
        public String UserName;
        public String Password;
        public String Tpin;
        /** "Distributor", "FOS" (field officer) or "Retailer". */
        public String Type;
        public String KYCStatus;
        /** The distributor a child user was created under. */
        public String Parent;
        public double Balance;
        public double AepsBalance;
        public Map<String, String> Profile = new LinkedHashMap<>();
    }

    /** One movement of money: Amount leaves From and reaches To (either may be empty, for outside). */
    public static class Entry {
        public int Id;
        public Date Date;
        public String Kind;
        public String From;
        public String To;
        public double Amount;
        public String Remark;
        public String Status;
        /** Balances of From and To before and after, as the reports show them. */
        public double FromOpening, FromClosing, ToOpening, ToClosing;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Entry> ledger = new ArrayList<>();
    /** The last OTP sent to each user (by user name), as the SMS to the user's mobile would carry it. */
    public final Map<String, String> otps = new LinkedHashMap<>();
    /** The seed file as read: each part of the stand-in takes its own section from it. */
    public JsonObject seed;

    public static State load(String seedFile) throws IOException {
        State state = new State();
        try (Reader reader = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            state.seed = new Gson().fromJson(reader, JsonObject.class);
        }
        for (User user : new Gson().fromJson(state.seed.get("users"), User[].class)) {
            state.users.put(user.UserName.toLowerCase(Locale.ROOT), user);
        }
        return state;
    }

    public User user(String userName) {
        return users.get(userName.toLowerCase(Locale.ROOT));
    }

    /** The user whose name and password the request carries, or null. */
    public User signedIn(Request request) {
        User user = user(request.get("UserName", "Username", "userName", "username"));
        return user != null && user.Password.equals(request.get("Password", "password")) ? user : null;
    }

    /** Moves money between two users' main wallets (null for outside) and writes the ledger. */
    public Entry transfer(String kind, User from, User to, double amount, String remark) {
        Entry entry = new Entry();
        entry.Id = ledger.size() + 1;
        entry.Date = new Date();
        entry.Kind = kind;
        entry.Amount = amount;
        entry.Remark = remark;
        entry.Status = "Success";
        if (from != null) {
            entry.From = from.UserName;
            entry.FromOpening = from.Balance;
            from.Balance -= amount;
            entry.FromClosing = from.Balance;
        }
        if (to != null) {
            entry.To = to.UserName;
            entry.ToOpening = to.Balance;
            to.Balance += amount;
            entry.ToClosing = to.Balance;
        }
        ledger.add(entry);
        return entry;
    }

    /** Stands in for the SMS gateway: prints the text that would go to the mobile number on the console. */
    public static void sms(String mobile, String text) {
        System.out.println("SMS to " + mobile + ": " + text);
    }

    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    public static String date(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(date);
    }
}

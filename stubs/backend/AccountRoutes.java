/* Part of the backend stand-in for the app's payment server, which can't be had here (see BackendServer). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static backend.State.map;

/** The backend stand-in's paths for signing in and the signed-in user's own account. */
class AccountRoutes {

    private static final String REFUSED = "Invalid user name or password";

    private static final String[] KYC_DOCUMENTS = {"Document1", "Document2", "Document3", "Document4"};

    private final State state;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();

    AccountRoutes(State state) {
        this.state = state;
        this.seed = state.seed.getAsJsonObject("dashboard");
    }

    void register(BackendServer server) {
        server.route("Authentication/UserAuthentcate", this::login);
        server.route("RGUSER/GetUserBalance", this::balance);
        server.route("RGUSER/GetUserProfileDetails", this::profile);
        server.route("UserService/GetUserNews", this::news);
        server.route("UserService/ChangePassword", this::changePassword);
        server.route("UserService/ChangeTPIN", this::changeTpin);
        server.route("Authentication/ForgotTPin", this::forgotTpin);
        server.route("UserService/MyCommission", this::commission);
        server.route("Authentication/KycRequest", this::kyc);
        server.route("ApiSupportServices/UserDashBoardBankDetails", this::bankDetails);
        server.route("Authentication/WhiteLableLogin", this::contact);
    }

    private Object login(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", "0", "Message", REFUSED, "Data", null);
        }
        return map("StatusCode", "1", "Message", "Login successful",
                "Data", map("UserType", user.Type, "KYCStatus", user.KYCStatus));
    }

    private Object balance(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("Status", "Failed", "Data", null);
        }
        return map("Status", "Success", "Data", map("MainBalance", State.money(user.Balance)));
    }

    private Object profile(Request request) {
        State.User user = state.signedIn(request);
        return user == null ? map() : new LinkedHashMap<String, Object>(user.Profile);
    }

    private Object news(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("ResponseStatus", "0", "StatusCode", "0", "Message", REFUSED, "Data", null);
        }
        return map("ResponseStatus", "1", "StatusCode", "1", "Message", "Success",
                "Data", state.seed.get("news").getAsString());
    }

    private static String text(JsonObject data, String key) {
        JsonElement value = data.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static Object status(String code, String message) {
        return map("StatusCode", code, "Message", message);
    }

    /** Data: CurrentPassword must be the user's password; NewPassword (= ConfirmPassword) replaces it. */
    private Object changePassword(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return status("0", REFUSED);
        }
        JsonObject data = request.object("Data");
        if (!user.Password.equals(text(data, "CurrentPassword"))) {
            return status("0", "Current password is wrong");
        }
        String password = text(data, "NewPassword");
        if (password.isEmpty() || !password.equals(text(data, "ConfirmPassword"))) {
            return status("0", "New password and confirm password do not match");
        }
        user.Password = password;
        return status("1", "Password changed successfully. Sign in with your new password.");
    }

    /** Data: CurrentTPIN must be the user's TPIN; NewTPIN (= ConfirmTPIN) replaces it. */
    private Object changeTpin(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return status("0", REFUSED);
        }
        JsonObject data = request.object("Data");
        if (!user.Tpin.equals(text(data, "CurrentTPIN"))) {
            return status("0", "Current TPIN is wrong");
        }
        String tpin = text(data, "NewTPIN");
        if (tpin.isEmpty() || !tpin.equals(text(data, "ConfirmTPIN"))) {
            return status("0", "New TPIN and confirm TPIN do not match");
        }
        user.Tpin = tpin;
        return status("1", "TPIN changed successfully");
    }

    /** Issues a new 4-digit TPIN, "sent to the registered mobile": it becomes the user's TPIN. */
    private Object forgotTpin(Request request) {
        String name = request.get("UserName");
        State.User user = name.isEmpty() ? null : state.user(name);
        if (user == null) {
            return status("0", "User not found");
        }
        String tpin;
        do {
            tpin = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        } while (tpin.equals(user.Tpin));
        user.Tpin = tpin;
        String mobile = user.Profile.getOrDefault("ContactNo", "");
        State.sms(mobile, "Your new TPIN is " + tpin);
        String masked = mobile.length() > 4 ? "******" + mobile.substring(mobile.length() - 4) : mobile;
        return status("1", "A new TPIN has been sent to your registered mobile number " + masked);
    }

    private Object commission(Request request) {
        if (state.signedIn(request) == null) {
            return map("StatusCode", "0", "Message", REFUSED, "Data", null);
        }
        return map("StatusCode", "1", "Message", "Success", "Data", seed.get("commission"));
    }

    /** Multipart: UserName, Password, TermsConditions and the four document files. */
    private Object kyc(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return status("0", REFUSED);
        }
        if (!"true".equalsIgnoreCase(request.get("TermsConditions"))) {
            return status("0", "Accept the terms and conditions to submit KYC");
        }
        for (String part : KYC_DOCUMENTS) {
            byte[] file = request.files.get(part);
            if (file == null || file.length == 0) {
                return status("0", "Upload all four KYC documents");
            }
        }
        user.KYCStatus = "Submitted";
        return status("1", "KYC documents submitted for verification");
    }

    /** The company's accounts, and the account of the user's parent (none for a top-level user). */
    private Object bankDetails(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("ParentBanks", null, "CompanyBanks", null);
        }
        State.User parent = user.Parent == null || user.Parent.isEmpty() ? null : state.user(user.Parent);
        Object parentBanks = null;
        if (parent != null) {
            Map<String, String> p = parent.Profile;
            JsonElement branch = seed.getAsJsonObject("branches").get(p.get("IFSCCode"));
            parentBanks = Collections.singletonList(map(
                    "BankName", p.get("BanksName"),
                    "HolderName", (p.get("FirstName") + " " + p.get("LastName")).trim(),
                    "AccountNo", p.get("AccountNo"),
                    "IFSCCode", p.get("IFSCCode"),
                    "BranchName", branch == null ? "" : branch.getAsString()));
        }
        return map("ParentBanks", parentBanks, "CompanyBanks", seed.get("companyBanks"));
    }

    /** The white-label site data (contact text and image) of the user named in the query. */
    private Object contact(Request request) {
        String name = request.get("UserName");
        State.User user = name.isEmpty() ? null : state.user(name);
        if (user == null) {
            return map("StatusCode", "0", "Message", "User not found", "Data", null);
        }
        return map("StatusCode", "1", "Message", "Success", "Data", seed.get("contact"));
    }
}

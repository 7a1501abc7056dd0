package backend;

import java.util.LinkedHashMap;

import static backend.State.map;

/** The backend stand-in's paths for signing in and the signed-in user's own account. */
class AccountRoutes {

    private static final String REFUSED = "Invalid user name or password";

    private final State state;

    AccountRoutes(State state) {
        this.state = state;
    }

    void register(BackendServer server) {
        server.route("Authentication/UserAuthentcate", this::login);
        server.route("RGUSER/GetUserBalance", this::balance);
        server.route("RGUSER/GetUserProfileDetails", this::profile);
        server.route("UserService/GetUserNews", this::news);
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
}

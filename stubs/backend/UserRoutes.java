/* Part of the backend stand-in for the app's payment server, which can't be had here (see BackendServer). */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static backend.State.map;

/**
 * The backend stand-in's paths for a distributor's child users, wallet transfers between a
 * distributor and its children, and payment requests (a user asks its parent for money it has
 * deposited; the parent approves or rejects).
 */
class UserRoutes {

    private static final String REFUSED = "Invalid user name or password";

    /** One payment request; Parent (empty for the company) approves or rejects it. */
    private static class PaymentRequest {
        String Trxnid;
        String UserName;
        String Parent;
        double Amount;
        String BankName;
        String PaymentMode;
        String RefNo;
        String PaymentDate;
        String Remarks;
        String Status;
        Date Date;
    }

    /** A debit waiting for the OTP sent for it. */
    private static class PendingDebit {
        String child;
        double amount;
        String otp;
    }

    private final State state;
    private final Random random = new Random();
    /** The seed's "userServices" section: user schemes, deposit banks and raised requests. */
    private final JsonObject seed;
    private final List<PaymentRequest> requests = new ArrayList<>();
    /** By the user name of the distributor who asked for the debit. */
    private final Map<String, PendingDebit> debits = new HashMap<>();

    UserRoutes(State state) {
        this.state = state;
        this.seed = state.seed.getAsJsonObject("userServices");
        for (JsonElement element : seed.getAsJsonArray("paymentRequests")) {
            JsonObject seeded = element.getAsJsonObject();
            Calendar date = Calendar.getInstance();
            date.add(Calendar.DAY_OF_MONTH, -seeded.get("DaysAgo").getAsInt());
            PaymentRequest raised = addRequest(state.user(seeded.get("UserName").getAsString()),
                    seeded.get("Amount").getAsDouble(), seeded.get("BankName").getAsString(),
                    seeded.get("PaymentMode").getAsString(), seeded.get("RefNo").getAsString(),
                    new SimpleDateFormat("M/d/yyyy", Locale.US).format(date.getTime()), seeded.get("Remarks").getAsString());
            raised.Date = date.getTime();
        }
    }

    void register(BackendServer server) {
        server.route("UserService/GetUserSchemes", this::schemes);
        server.route("UserService/AddNewUser", this::addUser);
        server.route("ProfileServices/ChildUsers", this::childUsers);
        server.route("UserService/GetWallettowalletcr", this::credit);
        server.route("UserService/WalletDebitOTP", this::debitOtp);
        server.route("UserService/GetWallettowalletdr", this::debit);
        server.route("UserService/PaymentRequestBank", this::depositBanks);
        server.route("UserService/PaymentRequest", this::paymentRequest);
        server.route("UserService/PayRequestHistory", this::ownRequests);
        server.route("UserService/GetPayRequestReport", this::pendingChildRequests);
        server.route("UserService/GetMakePaymentRequest", this::actOnRequest);
        server.route("Reports/ChildPaymentRequestReport", this::childRequests);
    }

    private static Object reply(String statusCode, String message) {
        return map("StatusCode", statusCode, "Message", message);
    }

    private Object schemes(Request request) {
        if (state.signedIn(request) == null) {
            return map("StatusCode", "0", "Message", REFUSED, "Data", null);
        }
        return map("StatusCode", "1", "Message", "Success",
                "Data", new Gson().fromJson(seed.get("schemes"), List.class));
    }

    private Object addUser(Request request) {
        State.User parent = state.signedIn(request);
        String mobile = request.get("MobileNo").trim();
        if (parent == null) {
            return reply("0", REFUSED);
        } else if (mobile.isEmpty()) {
            return reply("0", "Enter the mobile number");
        } else if (state.user(mobile) != null) {
            return reply("0", "A user with mobile number " + mobile + " already exists");
        }
        State.User user = new State.User();
        // The mobile number is the new user's sign-in name; password and TPIN are generated.
        user.UserName = mobile;
        user.Password = "Gr@" + String.format(Locale.US, "%05d", random.nextInt(100000));
        user.Tpin = String.format(Locale.US, "%04d", random.nextInt(10000));
        user.Type = request.get("UserType").isEmpty() ? "Retailer" : request.get("UserType");
        user.KYCStatus = "Pending";
        user.Parent = parent.UserName;
        user.Profile.put("FirstName", request.get("OwnerName"));
        user.Profile.put("ContactNo", mobile);
        user.Profile.put("PanCardNo", request.get("PanCard"));
        user.Profile.put("ShopAddress", request.get("Address"));
        user.Profile.put("FirmName", request.get("FirmName"));
        user.Profile.put("Area", request.get("Area"));
        user.Profile.put("SchemeId", request.get("SchemeId"));
        state.users.put(mobile.toLowerCase(Locale.ROOT), user);
        return reply("1", "User added. User Name: " + user.UserName + ", Password: " + user.Password
                + ", TPIN: " + user.Tpin);
    }

    private Object childUsers(Request request) {
        State.User parent = state.signedIn(request);
        List<Object> children = new ArrayList<>();
        for (State.User user : state.users.values()) {
            if (parent != null && parent.UserName.equalsIgnoreCase(user.Parent)) {
                String owner = (value(user, "FirstName") + " " + value(user, "LastName")).trim();
                children.add(map("UserName", user.UserName, "OwnerName", owner,
                        "MobileNo", value(user, "ContactNo"), "UserType", user.Type,
                        "Balance", State.money(user.Balance)));
            }
        }
        return children;
    }

    private static String value(State.User user, String key) {
        String value = user.Profile.get(key);
        return value == null ? "" : value;
    }

    /** The child of the signed-in user that the request names, or null. */
    private State.User child(State.User parent, String userName) {
        State.User child = state.user(userName);
        return child != null && parent.UserName.equalsIgnoreCase(child.Parent) ? child : null;
    }

    /** The amount the request carries, or NaN when it isn't a positive number. */
    private static double amount(Request request) {
        try {
            double amount = Double.parseDouble(request.get("Amount"));
            return amount > 0 ? amount : Double.NaN;
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private Object credit(Request request) {
        State.User parent = state.signedIn(request);
        if (parent == null) {
            return reply("0", REFUSED);
        }
        State.User child = child(parent, request.get("CrUserName"));
        double amount = amount(request);
        if (child == null) {
            return reply("0", request.get("CrUserName") + " is not one of your users");
        } else if (Double.isNaN(amount)) {
            return reply("0", "Enter a valid amount");
        } else if (amount > parent.Balance) {
            return reply("0", "Insufficient balance");
        }
        state.transfer("Credit", parent, child, amount, request.get("Remarks"));
        return reply("1", "Rs " + State.money(amount) + " credited to " + child.UserName);
    }

    private Object debitOtp(Request request) {
        State.User parent = state.signedIn(request);
        if (parent == null) {
            return reply("0", REFUSED);
        }
        State.User child = child(parent, request.get("DrUserName"));
        double amount = amount(request);
        if (child == null) {
            return reply("0", request.get("DrUserName") + " is not one of your users");
        } else if (Double.isNaN(amount)) {
            return reply("0", "Enter a valid amount");
        } else if (amount > child.Balance) {
            return reply("0", "Insufficient balance in the wallet of " + child.UserName);
        }
        PendingDebit debit = new PendingDebit();
        debit.child = child.UserName;
        debit.amount = amount;
        debit.otp = String.format(Locale.US, "%06d", random.nextInt(1000000));
        debits.put(parent.UserName, debit);
        state.otps.put(parent.UserName, debit.otp);
        State.sms(parent.Profile.get("ContactNo"), "OTP " + debit.otp + " to debit Rs " + State.money(amount) + " from " + child.UserName);
        return reply("1", "OTP sent to your registered mobile number");
    }

    private Object debit(Request request) {
        State.User parent = state.signedIn(request);
        if (parent == null) {
            return reply("0", REFUSED);
        }
        PendingDebit debit = debits.get(parent.UserName);
        State.User child = child(parent, request.get("DrUserName"));
        if (debit == null || child == null || !debit.otp.equals(request.get("OTP"))
                || !debit.child.equals(child.UserName) || debit.amount != amount(request)) {
            return reply("0", "Invalid OTP");
        } else if (debit.amount > child.Balance) {
            return reply("0", "Insufficient balance in the wallet of " + child.UserName);
        }
        debits.remove(parent.UserName);
        state.transfer("Debit", child, parent, debit.amount, request.get("Remarks"));
        return reply("1", "Rs " + State.money(debit.amount) + " debited from " + child.UserName);
    }

    private Object depositBanks(Request request) {
        if (state.signedIn(request) == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(seed.get("depositBanks"), List.class);
    }

    private PaymentRequest addRequest(State.User user, double amount, String bankName, String paymentMode,
                                      String refNo, String paymentDate, String remarks) {
        PaymentRequest raised = new PaymentRequest();
        raised.Trxnid = "PR" + (1001 + requests.size());
        raised.UserName = user.UserName;
        raised.Parent = user.Parent;
        raised.Amount = amount;
        raised.BankName = bankName;
        raised.PaymentMode = paymentMode;
        raised.RefNo = refNo;
        raised.PaymentDate = paymentDate;
        raised.Remarks = remarks;
        raised.Status = "Pending";
        raised.Date = new Date();
        requests.add(raised);
        return raised;
    }

    private Object paymentRequest(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", "0", "Message", REFUSED, "Data", null);
        }
        JsonObject bank = null;
        for (JsonElement element : seed.getAsJsonArray("depositBanks")) {
            if (element.getAsJsonObject().get("BankId").getAsString().equals(request.get("DepositbankId"))) {
                bank = element.getAsJsonObject();
            }
        }
        double amount = amount(request);
        if (bank == null) {
            return map("StatusCode", "0", "Message", "Select the deposit bank", "Data", null);
        } else if (Double.isNaN(amount)) {
            return map("StatusCode", "0", "Message", "Enter a valid amount", "Data", null);
        }
        PaymentRequest raised = addRequest(user, amount, bank.get("BankName").getAsString(),
                request.get("PaymentMode"), request.get("RefNo"), request.get("PaymentDate"), request.get("Remarks"));
        return map("StatusCode", "1", "Message", "Payment request " + raised.Trxnid + " submitted",
                "Data", raised.Trxnid);
    }

    private static Object row(PaymentRequest raised) {
        return map("Trxnid", raised.Trxnid, "UserName", raised.UserName, "Amount", State.money(raised.Amount),
                "PaymentMode", raised.PaymentMode, "BankName", raised.BankName, "RefNo", raised.RefNo,
                "PaymentDate", raised.PaymentDate, "Remarks", raised.Remarks, "Status", raised.Status);
    }

    private Object ownRequests(Request request) {
        State.User user = state.signedIn(request);
        List<Object> rows = new ArrayList<>();
        for (PaymentRequest raised : requests) {
            if (user != null && raised.UserName.equals(user.UserName)) {
                rows.add(0, row(raised));
            }
        }
        return rows;
    }

    private Object pendingChildRequests(Request request) {
        State.User parent = state.signedIn(request);
        if (parent == null) {
            return map("StatusCode", "0", "Message", REFUSED, "Data", null);
        }
        List<Object> rows = new ArrayList<>();
        for (PaymentRequest raised : requests) {
            if (parent.UserName.equalsIgnoreCase(raised.Parent) && raised.Status.equals("Pending")) {
                rows.add(row(raised));
            }
        }
        return map("StatusCode", "1", "Message", rows.isEmpty() ? "No pending request" : "Success", "Data", rows);
    }

    private Object actOnRequest(Request request) {
        State.User parent = state.signedIn(request);
        if (parent == null) {
            return reply("0", REFUSED);
        }
        PaymentRequest raised = null;
        for (PaymentRequest candidate : requests) {
            if (candidate.Trxnid.equals(request.get("Trxnid")) && parent.UserName.equalsIgnoreCase(candidate.Parent)
                    && candidate.Status.equals("Pending")) {
                raised = candidate;
            }
        }
        String status = request.get("Status");
        if (raised == null) {
            return reply("0", "No pending request " + request.get("Trxnid"));
        } else if (status.equals("Approved")) {
            if (raised.Amount > parent.Balance) {
                return reply("0", "Insufficient balance");
            }
            state.transfer("PaymentRequest", parent, state.user(raised.UserName), raised.Amount,
                    "Payment request " + raised.Trxnid);
        } else if (!status.equals("Rejected")) {
            return reply("0", "Unknown status " + status);
        }
        raised.Status = status;
        return reply("1", "Payment request " + raised.Trxnid + " " + status.toLowerCase(Locale.ROOT));
    }

    /** The children's requests raised between FromDate and ToDate (M/d/yyyy, both days included). */
    private Object childRequests(Request request) {
        State.User parent = state.signedIn(request);
        Date from = day(request.get("FromDate"), 0);
        Date to = day(request.get("ToDate"), 1);
        List<Object> rows = new ArrayList<>();
        for (PaymentRequest raised : requests) {
            if (parent != null && parent.UserName.equalsIgnoreCase(raised.Parent)
                    && (from == null || !raised.Date.before(from)) && (to == null || raised.Date.before(to))) {
                rows.add(0, row(raised));
            }
        }
        return rows;
    }

    /** The start of the given day plus some days, or null when the text is no date. */
    private static Date day(String text, int plusDays) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("M/d/yyyy", Locale.US).parse(text));
            calendar.add(Calendar.DAY_OF_MONTH, plusDays);
            return calendar.getTime();
        } catch (ParseException e) {
            return null;
        }
    }
}

/* Part of the backend stand-in for the app's payment server, which can't be had here (see BackendServer). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.State.map;

/**
 * The backend stand-in's reports (the ledger filtered by user and dates), recharge history, and
 * mobile operators and plans. Its seed section "reports" holds past wallet loads (written to the
 * ledger at start, balances untouched), past recharges, operators by number prefix and their plans.
 */
class ReportRoutes {

    private static final String REFUSED = "Invalid user name or password";
    private static final String NONE = "No records found";
    private static final String BAD_DATES = "Dates must be M/d/yyyy";

    /** One recharge a user made, as the recharge history shows it. */
    static class Recharge {
        String UserName, OperatorName, Number, Amount, OptID;
        Date Date;
    }

    private final State state;
    private final List<Recharge> recharges = new ArrayList<>();
    private final JsonObject section;

    ReportRoutes(State state) {
        this.state = state;
        this.section = state.seed.has("reports") ? state.seed.getAsJsonObject("reports") : new JsonObject();
        seedLoads();
        if (section.has("recharges")) {
            for (JsonElement e : section.getAsJsonArray("recharges")) {
                JsonObject o = e.getAsJsonObject();
                Recharge r = new Recharge();
                r.UserName = o.get("UserName").getAsString();
                r.OperatorName = o.get("OperatorName").getAsString();
                r.Number = o.get("Number").getAsString();
                r.Amount = o.get("Amount").getAsString();
                r.OptID = o.get("OptID").getAsString();
                r.Date = daysAgo(o.get("DaysAgo").getAsInt());
                recharges.add(r);
            }
        }
    }

    void register(BackendServer server) {
        server.route("Reports/DistTransactionReport", this::transactions);
        server.route("Reports/DistStatementReport", this::statement);
        server.route("Reports/PaymentTransferReport", this::paymentTransfers);
        server.route("Reports/PaymentLoadReport", this::paymentLoads);
        server.route("RGUSER/GetLastTransaction", this::rechargesByDate);
        server.route("RGUSER/GetTransactionByMobileNo", this::rechargesByNumber);
        server.route("Recharge/GetMobileOpt", this::operatorOfNumber);
        server.route("Recharge/GetMobilePlan", this::plans);
    }

    /** Past loads as ledger entries, their balances worked back from today's so that none moves. */
    private void seedLoads() {
        if (!section.has("loads")) {
            return;
        }
        List<JsonObject> loads = new ArrayList<>();
        for (JsonElement e : section.getAsJsonArray("loads")) {
            loads.add(e.getAsJsonObject());
        }
        loads.sort(Comparator.comparingInt(o -> o.get("DaysAgo").getAsInt()));
        Map<String, Double> running = new HashMap<>();
        for (JsonObject o : loads) {
            State.User user = state.user(o.get("UserName").getAsString());
            double amount = o.get("Amount").getAsDouble();
            double closing = running.getOrDefault(user.UserName, user.Balance);
            State.Entry entry = new State.Entry();
            entry.Id = state.ledger.size() + 1;
            entry.Date = daysAgo(o.get("DaysAgo").getAsInt());
            entry.Kind = "Load";
            entry.To = user.UserName;
            entry.Amount = amount;
            entry.Remark = o.get("Mode").getAsString();
            entry.Status = "Success";
            entry.ToClosing = closing;
            entry.ToOpening = closing - amount;
            running.put(user.UserName, entry.ToOpening);
            state.ledger.add(entry);
        }
    }

    // ---- reports from the ledger ----

    /** Transactions of the user and its children (or of the one child asked for). */
    private Object transactions(Request request) {
        State.User user = state.signedIn(request);
        if (user == null || range(request) == null) {
            return map("StatusCode", "0", "Message", user == null ? REFUSED : BAD_DATES, "Data", null);
        }
        String child = request.get("ChildUserName").trim();
        if (!child.isEmpty() && !isChild(user, child)) {
            return map("StatusCode", "0", "Message", "No child user " + child, "Data", null);
        }
        List<Object> rows = new ArrayList<>();
        for (State.Entry e : entries(request)) {
            String rt = null;
            for (String side : new String[]{e.From, e.To}) {
                if (side != null && (child.isEmpty() ? isChild(user, side) : side.equalsIgnoreCase(child))) {
                    rt = side;
                }
            }
            if (rt == null && child.isEmpty() && (user.UserName.equals(e.From) || user.UserName.equals(e.To))) {
                rt = user.UserName;
            }
            if (rt != null) {
                State.User rtUser = state.user(rt);
                rows.add(map("RTUsername", rt, "Provider", e.Kind, "AccountNo", orderId(e),
                        "CustomerNumber", rtUser == null ? "" : value(rtUser.Profile.get("ContactNo")),
                        "TxnAmount", State.money(e.Amount), "TxnStatus", e.Status, "TxnDate", State.date(e.Date)));
            }
        }
        return report(rows);
    }

    /** The statement of the user, or of one of its children. */
    private Object statement(Request request) {
        State.User user = state.signedIn(request);
        if (user == null || range(request) == null) {
            return map("StatusCode", "0", "Message", user == null ? REFUSED : BAD_DATES, "Data", null);
        }
        String child = request.get("ChildUserName").trim();
        if (!child.isEmpty() && !isChild(user, child)) {
            return map("StatusCode", "0", "Message", "No child user " + child, "Data", null);
        }
        String subject = child.isEmpty() ? user.UserName : state.user(child).UserName;
        List<Object> rows = new ArrayList<>();
        for (State.Entry e : entries(request)) {
            String narration;
            if (subject.equals(e.From)) {
                narration = e.Kind + " to " + other(e.To) + " (Dr)" + remark(e)
                        + ", opening " + State.money(e.FromOpening) + ", closing " + State.money(e.FromClosing);
            } else if (subject.equals(e.To)) {
                narration = e.Kind + " from " + other(e.From) + " (Cr)" + remark(e)
                        + ", opening " + State.money(e.ToOpening) + ", closing " + State.money(e.ToClosing);
            } else {
                continue;
            }
            rows.add(map("OrderId", orderId(e), "Amount", State.money(e.Amount), "TxnStatus", e.Status,
                    "NarrationText", narration, "TxnDate", State.date(e.Date)));
        }
        return report(rows);
    }

    /** Wallet-to-wallet transfers the user sent or received. */
    private Object paymentTransfers(Request request) {
        State.User user = state.signedIn(request);
        if (user == null || range(request) == null) {
            return map("StatusCode", "0", "Message", user == null ? REFUSED : BAD_DATES, "Data", null);
        }
        List<Object> rows = new ArrayList<>();
        for (State.Entry e : entries(request)) {
            boolean wallet = e.Kind.equals("Credit") || e.Kind.equals("Debit") || e.Kind.equals("PaymentRequest");
            if (wallet && (user.UserName.equals(e.From) || user.UserName.equals(e.To))) {
                rows.add(map("OrderId", orderId(e), "Amount", State.money(e.Amount), "PaymentType", e.Kind,
                        "TransactionType", user.UserName.equals(e.To) ? "Cr" : "Dr",
                        "CreditUser", value(e.To), "DebitUser", value(e.From), "TransactionDate", State.date(e.Date)));
            }
        }
        return report(rows);
    }

    /** Loads into the user's wallet from outside. */
    private Object paymentLoads(Request request) {
        State.User user = state.signedIn(request);
        if (user == null || range(request) == null) {
            return map("StatusCode", "0", "Message", user == null ? REFUSED : BAD_DATES, "Data", null);
        }
        List<Object> rows = new ArrayList<>();
        for (State.Entry e : entries(request)) {
            if (e.Kind.equals("Load") && user.UserName.equals(e.To)) {
                rows.add(map("OrderId", orderId(e), "Amount", State.money(e.Amount), "PaymentType", value(e.Remark),
                        "TransactionType", "Load", "CreditUser", e.To, "DebitUser", "Company",
                        "TransactionDate", State.date(e.Date)));
            }
        }
        return report(rows);
    }

    // ---- recharge history ----

    private Object rechargesByDate(Request request) {
        State.User user = state.signedIn(request);
        Date[] range = range(request);
        if (user == null || range == null) {
            return map("Status", "Failed", "Remarks", user == null ? REFUSED : BAD_DATES, "Data", null);
        }
        List<Object> rows = new ArrayList<>();
        for (Recharge r : newestFirst(user)) {
            if (within(r.Date, range)) {
                rows.add(recharge(r));
            }
        }
        return history(rows, "No transactions found");
    }

    private Object rechargesByNumber(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("Status", "Failed", "Remarks", REFUSED, "Data", null);
        }
        String number = request.get("MobileNo").trim();
        List<Object> rows = new ArrayList<>();
        for (Recharge r : newestFirst(user)) {
            if (r.Number.equals(number)) {
                rows.add(recharge(r));
            }
        }
        return history(rows, "No transactions found for " + number);
    }

    // ---- operators and plans ----

    private Object operatorOfNumber(Request request) {
        if (state.signedIn(request) == null) {
            return map("StatusCode", "0", "Message", REFUSED);
        }
        String number = request.get("Number").trim();
        JsonObject found = null;
        if (section.has("operators")) {
            for (JsonElement e : section.getAsJsonArray("operators")) {
                String prefix = e.getAsJsonObject().get("Prefix").getAsString();
                if (number.startsWith(prefix) && (found == null
                        || prefix.length() > found.get("Prefix").getAsString().length())) {
                    found = e.getAsJsonObject();
                }
            }
        }
        if (found == null) {
            return map("StatusCode", "0", "Message", "No operator found for " + number);
        }
        return map("StatusCode", "1", "Message", "Success",
                "Operator", found.get("Operator").getAsString(), "Circle", found.get("Circle").getAsString());
    }

    private Object plans(Request request) {
        if (state.signedIn(request) == null) {
            return map("StatusCode", "0", "Message", REFUSED);
        }
        String operator = request.get("OperatorName").trim();
        JsonObject plans = section.has("plans") ? section.getAsJsonObject("plans") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : plans.entrySet()) {
            if (e.getKey().equalsIgnoreCase(operator)) {
                JsonObject p = e.getValue().getAsJsonObject();
                return map("StatusCode", "1", "Message", "Plans of " + e.getKey() + " in " + request.get("Circle"),
                        "2G", p.get("2G"), "TOPUP", p.get("TOPUP"));
            }
        }
        return map("StatusCode", "0", "Message", "No plans for operator " + operator);
    }

    // ---- helpers ----

    /** Ledger entries inside the request's dates (checked by the caller), newest first. */
    private List<State.Entry> entries(Request request) {
        List<State.Entry> list = new ArrayList<>();
        Date[] range = range(request);
        for (State.Entry e : state.ledger) {
            if (within(e.Date, range)) {
                list.add(e);
            }
        }
        list.sort((a, b) -> a.Date.equals(b.Date) ? b.Id - a.Id : b.Date.compareTo(a.Date));
        return list;
    }

    /** FromDate from its first instant and ToDate to its last (M/d/yyyy, empty for no bound), or null. */
    private static Date[] range(Request request) {
        try {
            Date from = day(request.get("FromDate"), 0);
            Date to = day(request.get("ToDate"), 1);
            return new Date[]{from, to};
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date day(String text, int after) throws ParseException {
        if (text.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy", Locale.US);
        format.setLenient(false);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(text.trim()));
        calendar.add(Calendar.DAY_OF_MONTH, after);
        return calendar.getTime();
    }

    private static boolean within(Date date, Date[] range) {
        return (range[0] == null || !date.before(range[0])) && (range[1] == null || date.before(range[1]));
    }

    private static Date daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return calendar.getTime();
    }

    private boolean isChild(State.User user, String name) {
        State.User child = state.user(name);
        return child != null && user.UserName.equalsIgnoreCase(child.Parent);
    }

    private List<Recharge> newestFirst(State.User user) {
        List<Recharge> list = new ArrayList<>();
        for (Recharge r : recharges) {
            if (r.UserName.equalsIgnoreCase(user.UserName)) {
                list.add(r);
            }
        }
        list.sort((a, b) -> b.Date.compareTo(a.Date));
        return list;
    }

    private static Object recharge(Recharge r) {
        return map("OperatorName", r.OperatorName, "Amount", r.Amount, "Number", r.Number, "OptID", r.OptID);
    }

    private static Object report(List<Object> rows) {
        return rows.isEmpty() ? map("StatusCode", "0", "Message", NONE, "Data", rows)
                : map("StatusCode", "1", "Message", "Success", "Data", rows);
    }

    private static Object history(List<Object> rows, String none) {
        return rows.isEmpty() ? map("Status", "Failed", "Remarks", none, "Data", null)
                : map("Status", "Success", "Remarks", "Success", "Data", rows);
    }

    private static String orderId(State.Entry e) {
        return "GT" + (100000 + e.Id);
    }

    private static String other(String name) {
        return name == null ? "outside" : name;
    }

    private static String remark(State.Entry e) {
        return e.Remark == null || e.Remark.isEmpty() ? "" : " - " + e.Remark;
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }
}

/* Part of the backend stand-in for the app's payment server, which can't be had here (see BackendServer). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import static backend.State.map;

/**
 * The backend stand-in's AEPS paths: the banks and their customers' accounts (found by Aadhaar
 * number and bank IIN), the agent's customers (by mobile number), balance enquiry and cash
 * withdrawal against a PID block, the AEPS wallet (State.User.AepsBalance) with its ledger, and
 * its settlement to the user's own bank accounts or to the main wallet.
 */
class AepsRoutes {

    private static final String REFUSED = "Invalid user name or password";

    /** A customer's account at a bank. */
    static class Account {
        String Aadhaar;
        String IIN;
        double Balance;
    }

    /** A settlement bank account a user saved. */
    static class Bank {
        String ID;
        String UserName;
        Date AddDate;
        String AccountHolderName, AccountNo, BankName, BranchName, IfscCode;
    }

    /** A cash withdrawal: Pending until the bank answers (a status check), then Success or Failed. */
    static class Transaction {
        String OrderId, RefId, UserName, Mobile, Aadhaar, IIN, Status, Reason = "";
        double Amount, Opening, Closing;
        Date Date, UpdateOn;
    }

    /** One movement of a user's AEPS wallet. */
    static class Movement {
        String OrderId, UserName, Type, PaymentType, Remarks;
        double Amount, Opening, Closing;
        Date Date;
    }

    private final State state;
    private final SecureRandom random = new SecureRandom();
    /** Bank name by IIN. */
    final Map<String, String> banks = new LinkedHashMap<>();
    /** The agents' customers by mobile number: {first name, last name}. */
    final Map<String, String[]> customers = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final List<Bank> settlementBanks = new ArrayList<>();
    final List<Transaction> transactions = new ArrayList<>();
    /** The AEPS wallets' ledger. */
    final List<Movement> ledger = new ArrayList<>();
    private int nextId = 1;

    AepsRoutes(State state) {
        this.state = state;
        JsonObject seed = state.seed.getAsJsonObject("aeps");
        for (JsonElement e : seed.getAsJsonArray("banks")) {
            banks.put(text(e, "IIN"), text(e, "BankName"));
        }
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            customers.put(text(e, "Mobile"), new String[]{text(e, "FirstName"), text(e, "LastName")});
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account account = new Account();
            account.Aadhaar = text(e, "Aadhaar");
            account.IIN = text(e, "IIN");
            account.Balance = e.getAsJsonObject().get("Balance").getAsDouble();
            accounts.add(account);
        }
        for (JsonElement e : seed.getAsJsonArray("settlementBanks")) {
            Bank bank = new Bank();
            bank.ID = String.valueOf(nextId++);
            bank.UserName = text(e, "UserName");
            bank.AddDate = daysAgo(e);
            bank.AccountHolderName = text(e, "AccountHolderName");
            bank.AccountNo = text(e, "AccountNo");
            bank.BankName = text(e, "BankName");
            bank.BranchName = text(e, "BranchName");
            bank.IfscCode = text(e, "IfscCode");
            settlementBanks.add(bank);
        }
        // Seeded withdrawals in date order; the successful ones make up the seeded AEPS wallets.
        Map<String, Double> wallets = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("transactions")) {
            Transaction t = new Transaction();
            t.OrderId = orderId();
            t.RefId = rrn();
            t.UserName = text(e, "UserName");
            t.Mobile = text(e, "Mobile");
            t.Aadhaar = text(e, "Aadhaar");
            t.IIN = text(e, "IIN");
            t.Amount = e.getAsJsonObject().get("Amount").getAsDouble();
            t.Status = text(e, "Status");
            t.Date = t.UpdateOn = daysAgo(e);
            t.Opening = t.Closing = wallets.getOrDefault(t.UserName, 0.0);
            if (t.Status.equals("Success")) {
                t.Closing = t.Opening + t.Amount;
                wallets.put(t.UserName, t.Closing);
                ledger.add(movement(t.UserName, t.OrderId, "Credit", "AEPS Withdrawal", t.Amount, t.Opening,
                        t.Closing, remark(t), t.Date));
            }
            transactions.add(t);
        }
    }

    void register(BackendServer server) {
        server.route("DmtWDServices/BankNameList", this::bankNames);
        server.route("DmtWDServices/CustomerSearch", this::customerSearch);
        server.route("DmtWDServices/CustomerRegistration", this::customerRegistration);
        server.route("DmtWDServices/HashGeneration", this::pidOptions);
        server.route("DmtWDServices/BalanceInformation", this::balanceEnquiry);
        server.route("DmtWDServices/WithdrawalBalance", this::withdrawal);
        server.route("DmtWDServices/TransactionStatus", this::transactionStatus);
        server.route("Reports/AEPSTransactionReport", this::transactionReport);
        server.route("Reports/AepsStatementReport", this::statement);
        server.route("UserService/UserBankList", this::settlementBanks);
        server.route("UserService/AddBank", this::addBank);
        server.route("UserService/UserBankDelete", this::deleteBank);
        server.route("UserService/AepsWalletBal", this::walletBalance);
        server.route("UserService/BankWalletSettlement", this::settlement);
        server.route("Userservice/InternalTransfer", this::internalTransfer);
    }

    // ---- banks and customers

    private Object bankNames(Request request) {
        if (state.signedIn(request) == null) {
            return map("StatusCode", 0, "Message", REFUSED, "Data", null);
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> bank : banks.entrySet()) {
            list.add(map("BankName", bank.getValue(), "IIN", bank.getKey()));
        }
        return map("StatusCode", 1, "Message", "Success", "Data", list);
    }

    private Object customerSearch(Request request) {
        if (state.signedIn(request) == null) {
            return map("RESPCODE", 401, "RESPMSG", REFUSED, "DATA", null);
        }
        String mobile = request.get("MobileNumber");
        String[] name = customers.get(mobile);
        if (name == null) {
            return map("RESPCODE", 404, "RESPMSG", "Customer not registered", "DATA", null);
        }
        return map("RESPCODE", 200, "RESPMSG", "Customer found", "DATA",
                map("SEDNER_FNAME", name[0], "SENDER_LNAME", name[1], "SENDER_MOBILENO", Long.parseLong(mobile)));
    }

    private Object customerRegistration(Request request) {
        if (state.signedIn(request) == null) {
            return map("RESPCODE", 401, "RESPMSG", REFUSED);
        }
        String mobile = request.get("MobileNumber");
        String name = request.get("CustomerName").trim();
        if (!mobile.matches("\\d{10}") || name.isEmpty()) {
            return map("RESPCODE", 400, "RESPMSG", "Enter a 10 digit mobile number and the customer's name");
        }
        if (customers.containsKey(mobile)) {
            return map("RESPCODE", 300, "RESPMSG", "Customer already registered");
        }
        int space = name.indexOf(' ');
        customers.put(mobile, space < 0 ? new String[]{name, ""}
                : new String[]{name.substring(0, space), name.substring(space + 1).trim()});
        return map("RESPCODE", 200, "RESPMSG", "Customer registered successfully");
    }

    /** PID options for the named device: one finger, protobuf format, with a fresh wadh. */
    private Object pidOptions(Request request) {
        if (state.signedIn(request) == null) {
            return map("RESPCODE", 401, "RESPMSG", REFUSED, "DATA", null);
        }
        String device = request.get("Device");
        if (!device.equals("MORPHO_PROTOBUF") && !device.equals("MANTRA_PROTOBUF")) {
            return map("RESPCODE", 400, "RESPMSG", "Unknown device " + device, "DATA", null);
        }
        byte[] wadh = new byte[32];
        random.nextBytes(wadh);
        String options = "<PidOptions ver=\"1.0\"><Opts env=\"P\" fCount=\"1\" fType=\"0\" format=\"1\" iCount=\"0\""
                + " iType=\"0\" pCount=\"0\" pType=\"0\" pidVer=\"2.0\" posh=\"UNKNOWN\" timeout=\"10000\" wadh=\""
                + java.util.Base64.getEncoder().encodeToString(wadh) + "\"/></PidOptions>";
        return map("RESPCODE", 200, "RESPMSG", "Success", "DATA", map("PidOpt", options));
    }

    // ---- balance enquiry and withdrawal

    /** Checks a request against the customers and banks: the refusal's message, or null. */
    private String refusal(String mobile, String aadhaar, String iin, String pid) {
        if (!customers.containsKey(mobile)) {
            return "Customer not registered";
        }
        if (!banks.containsKey(iin)) {
            return "Select a bank";
        }
        if (!Pattern.compile("<PidData>.*<Resp [^>]*errCode=\"0\"", Pattern.DOTALL).matcher(pid).find()) {
            return "Biometric capture failed, scan the finger again";
        }
        if (account(aadhaar, iin) == null) {
            return "No account with this Aadhaar number at " + banks.get(iin);
        }
        return null;
    }

    private Account account(String aadhaar, String iin) {
        for (Account account : accounts) {
            if (account.Aadhaar.equals(aadhaar) && account.IIN.equals(iin)) {
                return account;
            }
        }
        return null;
    }

    private Object balanceEnquiry(Request request) {
        if (state.signedIn(request) == null) {
            return map("StatusCode", 0, "Message", REFUSED, "Data", null);
        }
        String aadhaar = request.get("AadharNumber");
        String iin = request.get("IIN");
        String refusal = refusal(request.get("MobileNumber"), aadhaar, iin, request.get("BiometricData"));
        if (refusal != null) {
            return map("StatusCode", 0, "Message", refusal, "Data", null);
        }
        return map("StatusCode", 1, "Message", "Balance enquiry successful",
                "Data", balanceData(account(aadhaar, iin), State.date(new Date()), rrn(), "0.00"));
    }

    private Object withdrawal(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", 0, "Message", REFUSED, "Data", null);
        }
        String aadhaar = request.get("AadharNumber");
        String iin = request.get("IIN");
        String refusal = refusal(request.get("MobileNumber"), aadhaar, iin, request.get("BiometricData"));
        double amount = number(request.get("Amount"));
        if (refusal == null && !(amount > 0)) {
            refusal = "Enter a valid amount";
        }
        if (refusal == null && !Boolean.parseBoolean(request.get("IsAgree"))) {
            refusal = "The customer must agree to the terms and conditions";
        }
        Account account = refusal == null ? account(aadhaar, iin) : null;
        if (account != null && account.Balance < amount) {
            refusal = "Insufficient balance in the customer's account";
        }
        if (refusal != null) {
            return map("StatusCode", 0, "Message", refusal, "Data", null);
        }
        Transaction t = new Transaction();
        t.OrderId = orderId();
        t.RefId = rrn();
        t.UserName = user.UserName;
        t.Mobile = request.get("MobileNumber");
        t.Aadhaar = aadhaar;
        t.IIN = iin;
        t.Amount = amount;
        t.Date = new Date();
        transactions.add(t);
        succeed(user, t, account);
        return map("StatusCode", 1, "Message", "Cash withdrawal successful",
                "Data", balanceData(account, State.date(t.Date), t.OrderId, State.money(amount)));
    }

    /** The bank pays out: the customer's account is debited, the agent's AEPS wallet credited. */
    private void succeed(State.User user, Transaction t, Account account) {
        account.Balance -= t.Amount;
        t.Status = "Success";
        t.UpdateOn = new Date();
        t.Opening = user.AepsBalance;
        user.AepsBalance += t.Amount;
        t.Closing = user.AepsBalance;
        ledger.add(movement(user.UserName, t.OrderId, "Credit", "AEPS Withdrawal", t.Amount, t.Opening, t.Closing,
                remark(t), t.UpdateOn));
    }

    private static Object balanceData(Account account, String date, String txnId, String amount) {
        return map("BalanceAmountActual", State.money(account.Balance), "TxnDate", date,
                "RetailerTxnId", txnId, "TxnAmount", amount);
    }

    /** A pending withdrawal is settled with the bank: paid out if the account covers it, else failed. */
    private Object transactionStatus(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", "0", "Message", REFUSED);
        }
        String orderId = request.get("OrderID", "OrderId");
        for (Transaction t : transactions) {
            if (t.OrderId.equals(orderId) && t.UserName.equals(user.UserName)) {
                if (t.Status.equals("Pending")) {
                    Account account = account(t.Aadhaar, t.IIN);
                    if (account != null && account.Balance >= t.Amount) {
                        succeed(user, t, account);
                    } else {
                        t.Status = "Failed";
                        t.Reason = "Insufficient balance in the customer's account";
                        t.UpdateOn = new Date();
                    }
                }
                return map("StatusCode", "1", "Message", "Transaction " + t.OrderId + ": " + t.Status);
            }
        }
        return map("StatusCode", "0", "Message", "No transaction with order id " + orderId);
    }

    // ---- reports

    private Object transactionReport(Request request) {
        State.User user = state.signedIn(request);
        Date[] range = range(request);
        if (user == null || range == null) {
            return map("StatusCode", "0", "Message", user == null ? REFUSED : "Dates must be M/d/yyyy", "Data", null);
        }
        List<Object> rows = new ArrayList<>();
        double total = 0, success = 0, pending = 0, failure = 0;
        for (int i = transactions.size() - 1; i >= 0; i--) {
            Transaction t = transactions.get(i);
            if (!t.UserName.equals(user.UserName) || !within(t.Date, range)) {
                continue;
            }
            total += t.Amount;
            success += t.Status.equals("Success") ? t.Amount : 0;
            pending += t.Status.equals("Pending") ? t.Amount : 0;
            failure += t.Status.equals("Failed") ? t.Amount : 0;
            Map<String, Object> row = map("Provider", banks.get(t.IIN), "ServiceType", "Cash Withdrawal",
                    "RefId", t.RefId, "OrderId", t.OrderId, "TxnDate", format("dd/MM/yyyy", t.Date),
                    "TxnTime", format("HH:mm:ss", t.Date), "UpdateOn", format("dd/MM/yyyy", t.UpdateOn),
                    "UpdateOnTime", format("HH:mm:ss", t.UpdateOn), "CustomerNumber", t.Mobile);
            row.putAll(map("TxnAmount", t.Amount, "Charges", 0.0, "Margin", 0.0, "GST", 0.0, "TDS", 0.0,
                    "TotalAmount", t.Amount, "TxnStatus", t.Status, "Reason", t.Reason, "UTRNo", t.RefId,
                    "ServiceId", "AEPS", "OperatorId", t.IIN, "OpeningBalance", t.Opening,
                    "ClosingBalance", t.Closing));
            rows.add(row);
        }
        if (rows.isEmpty()) {
            return map("StatusCode", "0", "Message", "No AEPS transactions in these dates", "Data", null);
        }
        return map("StatusCode", "1", "Message", "Success", "Total", total, "Success", success, "Pending", pending,
                "Failure", failure, "Reversal", 0.0, "Data", rows);
    }

    private Object statement(Request request) {
        State.User user = state.signedIn(request);
        Date[] range = range(request);
        if (user == null || range == null) {
            return map("StatusCode", "0", "Message", user == null ? REFUSED : "Dates must be M/d/yyyy", "Data", null);
        }
        List<Object> rows = new ArrayList<>();
        double total = 0;
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Movement m = ledger.get(i);
            if (m.UserName.equals(user.UserName) && within(m.Date, range)) {
                total += m.Type.equals("Credit") ? m.Amount : -m.Amount;
                rows.add(map("ClosingBalance", State.money(m.Closing), "TransactionType", m.Type,
                        "OpeningBalance", State.money(m.Opening), "Remarks", m.Remarks,
                        "Amount", State.money(m.Amount), "PaymentType", m.PaymentType, "OrderId", m.OrderId,
                        "TransactionDate", State.date(m.Date)));
            }
        }
        if (rows.isEmpty()) {
            return map("StatusCode", "0", "Message", "No AEPS wallet entries in these dates", "Data", null);
        }
        return map("StatusCode", "1", "Message", "Success", "TotalAmount", State.money(total), "Data", rows);
    }

    // ---- the AEPS wallet and its settlement

    private Object settlementBanks(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", 0, "Message", REFUSED, "Data", null);
        }
        List<Object> list = new ArrayList<>();
        for (Bank b : settlementBanks) {
            if (b.UserName.equals(user.UserName)) {
                list.add(map("ID", b.ID, "AddDate", format("yyyy-MM-dd'T'HH:mm:ss", b.AddDate),
                        "AccountHolderName", b.AccountHolderName, "AccountNo", b.AccountNo, "BankName", b.BankName,
                        "BranchName", b.BranchName, "IfscCode", b.IfscCode));
            }
        }
        return map("StatusCode", 1, "Message", "Success", "Data", map("UserBank", list));
    }

    private Object addBank(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", "0", "Message", REFUSED);
        }
        String accountNo = request.get("AccountNumber");
        String ifsc = request.get("IfscCode").toUpperCase(Locale.ROOT);
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return map("StatusCode", "0", "Message", "Invalid IFSC code " + ifsc);
        }
        if (bank(user, accountNo, null) != null) {
            return map("StatusCode", "0", "Message", "Account " + accountNo + " is already added");
        }
        Bank bank = new Bank();
        bank.ID = String.valueOf(nextId++);
        bank.UserName = user.UserName;
        bank.AddDate = new Date();
        bank.AccountHolderName = request.get("AccountHolderName");
        bank.AccountNo = accountNo;
        bank.BankName = request.get("BankName");
        bank.BranchName = "";
        bank.IfscCode = ifsc;
        settlementBanks.add(bank);
        return map("StatusCode", "1", "Message", "Bank account " + accountNo + " added");
    }

    /** The user's bank with the given account number, or with the given id. */
    private Bank bank(State.User user, String accountNo, String id) {
        for (Bank b : settlementBanks) {
            if (b.UserName.equals(user.UserName) && (b.AccountNo.equals(accountNo) || b.ID.equals(id))) {
                return b;
            }
        }
        return null;
    }

    private Object deleteBank(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", "0", "Message", REFUSED);
        }
        Bank bank = bank(user, null, request.get("BankId"));
        if (bank == null) {
            return map("StatusCode", "0", "Message", "No such bank account");
        }
        settlementBanks.remove(bank);
        return map("StatusCode", "1", "Message", "Bank account " + bank.AccountNo + " deleted");
    }

    private Object walletBalance(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", "0", "Message", REFUSED, "Data", null);
        }
        return map("StatusCode", "1", "Message", "Success", "Data", State.money(user.AepsBalance));
    }

    /** The amount leaves the AEPS wallet, or the refusal's message. */
    private String debit(State.User user, double amount, String paymentType, String remark) {
        if (!(amount > 0)) {
            return "Enter a valid amount";
        }
        if (user.AepsBalance < amount) {
            return "Insufficient AEPS wallet balance (Rs " + State.money(user.AepsBalance) + ")";
        }
        double opening = user.AepsBalance;
        user.AepsBalance -= amount;
        ledger.add(movement(user.UserName, orderId(), "Debit", paymentType, amount, opening, user.AepsBalance,
                remark, new Date()));
        return null;
    }

    /** Type Transfer_Bank pays out to the chosen bank account; Transfer_Wallet to the main wallet. */
    private Object settlement(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", "0", "Message", REFUSED);
        }
        Bank bank = bank(user, null, request.get("BankId"));
        if (bank == null) {
            return map("StatusCode", "0", "Message", "Add a bank account first");
        }
        double amount = number(request.get("Amount"));
        boolean toWallet = request.get("Type").equals("Transfer_Wallet");
        String remark = toWallet ? "settled to main wallet"
                : "settled to " + bank.BankName + " A/c " + bank.AccountNo;
        String refusal = debit(user, amount, toWallet ? "Main Wallet" : "Bank Settlement", remark);
        if (refusal != null) {
            return map("StatusCode", "0", "Message", refusal);
        }
        if (toWallet) {
            state.transfer("AepsToMain", null, user, amount, remark);
        }
        return map("StatusCode", "1", "Message", "Rs " + State.money(amount) + " " + remark);
    }

    private Object internalTransfer(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("StatusCode", 0, "Message", REFUSED, "Data", null);
        }
        double amount = number(request.get("Amount"));
        String refusal = debit(user, amount, "Main Wallet", "AEPS wallet to main wallet");
        if (refusal != null) {
            return map("StatusCode", 0, "Message", refusal, "Data", null);
        }
        State.Entry entry = state.transfer("AepsToMain", null, user, amount, "AEPS wallet to main wallet");
        return map("StatusCode", 1, "Message", "Rs " + State.money(amount) + " moved to the main wallet", "Data",
                map("BalanceAmountActual", State.money(user.AepsBalance), "TxnDate", State.date(entry.Date),
                        "RetailerTxnId", ledger.get(ledger.size() - 1).OrderId, "TxnAmount", State.money(amount)));
    }

    // ---- helpers

    private Movement movement(String userName, String orderId, String type, String paymentType, double amount,
                              double opening, double closing, String remark, Date date) {
        Movement m = new Movement();
        m.UserName = userName;
        m.OrderId = orderId;
        m.Type = type;
        m.PaymentType = paymentType;
        m.Amount = amount;
        m.Opening = opening;
        m.Closing = closing;
        m.Remarks = remark;
        m.Date = date;
        return m;
    }

    private String remark(Transaction t) {
        return "Cash withdrawal " + banks.get(t.IIN) + " customer " + t.Mobile;
    }

    private String orderId() {
        return "AEPS" + (100000 + nextId++);
    }

    private String rrn() {
        return String.valueOf(100000000000L + (long) (random.nextDouble() * 899999999999L));
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(JsonElement e, String key) {
        return e.getAsJsonObject().get(key).getAsString();
    }

    private static Date daysAgo(JsonElement e) {
        return new Date(System.currentTimeMillis() - e.getAsJsonObject().get("DaysAgo").getAsLong() * 86400000L);
    }

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** FromDate from its first instant to ToDate's last (M/d/yyyy, empty for no bound), or null. */
    private static Date[] range(Request request) {
        try {
            return new Date[]{day(request.get("FromDate"), 0), day(request.get("ToDate"), 1)};
        } catch (ParseException e) {
            return null;
        }
    }

    private static Date day(String text, int after) throws ParseException {
        if (text.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("M/d/yyyy", Locale.US);
        format.setLenient(false);
        return new Date(format.parse(text).getTime() + after * 86400000L);
    }

    private static boolean within(Date date, Date[] range) {
        return (range[0] == null || !date.before(range[0])) && (range[1] == null || date.before(range[1]));
    }
}

/* Part of the backend stand-in for the app's payment server, which can't be had here (see BackendServer). */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.State.map;

/**
 * The backend stand-in's paths for money transfer (Domesticrestepyapi): remitters with a monthly
 * limit, registered by OTP; their beneficiaries; a bank list; account verification from the banks'
 * accounts; slabs of at most 5000 with a charge each; and transfers, which debit the agent's main
 * wallet by amount and charge and lower the remitter's available limit by the amount.
 */
class MoneyRoutes {

    private static final String REFUSED = "Invalid user name or password";
    private static final double SLAB = 5000;

    static class Remitter {
        String MobileNumber;
        String Name;
        double AvailableLimit;
        List<Beneficiary> Beneficiaries = new ArrayList<>();
    }

    /** Keys as BeneficiaryItem declares them. */
    static class Beneficiary {
        String BeneficiaryCode, BeneficiaryName, AccountNumber, IFSC, Bankname, AccountType;
    }

    /** Keys as BankDatam declares them. */
    static class Bank {
        String BankName, IFSC, BankCode, BankID;
    }

    /** An account the banks hold: what verification finds. */
    static class Account {
        String AccountNumber, BankCode, Name;
    }

    /** A registration waiting for its OTP. */
    private static class Pending {
        String user, mobile, name, otp;
    }

    private final State state;
    private final double monthlyLimit;
    private final Map<String, Remitter> remitters = new LinkedHashMap<>();
    private final List<Bank> banks;
    private final List<Account> accounts;
    private final Map<String, Pending> pending = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextCode = 1;

    MoneyRoutes(State state) {
        this.state = state;
        JsonObject seed = state.seed.getAsJsonObject("money");
        Gson gson = new Gson();
        monthlyLimit = seed.get("monthlyLimit").getAsDouble();
        for (Remitter remitter : gson.fromJson(seed.get("remitters"), Remitter[].class)) {
            remitters.put(remitter.MobileNumber, remitter);
            nextCode += remitter.Beneficiaries.size();
        }
        banks = Arrays.asList(gson.fromJson(seed.get("banks"), Bank[].class));
        accounts = Arrays.asList(gson.fromJson(seed.get("accounts"), Account[].class));
    }

    void register(BackendServer server) {
        server.route("Domesticrestepyapi/RemitterValidate", this::remitterValidate);
        server.route("Domesticrestepyapi/RemitterSendOtp", this::remitterSendOtp);
        server.route("Domesticrestepyapi/RemitterRegiVerification", this::remitterCreation);
        server.route("Domesticrestepyapi/RecipientsDetails", this::recipients);
        server.route("Domesticrestepyapi/BankNameList", this::bankList);
        server.route("Domesticrestepyapi/RecipientValidate", this::recipientValidate);
        server.route("Domesticrestepyapi/RecipientCreation", this::recipientCreation);
        server.route("Domesticrestepyapi/RemoveRecipient", this::removeRecipient);
        server.route("Domesticrestepyapi/TransactionSlabv2", this::slabs);
        server.route("Domesticrestepyapi/MoneyTransfer", this::moneyTransfer);
    }

    private static Map<String, Object> status(String code, String message) {
        return map("StatusCode", code, "Message", message);
    }

    /** The charge on one slab: 1% of it, at least 10. */
    static double charge(double amount) {
        return Math.max(10, Math.round(amount) / 100.0);
    }

    private Object remitterValidate(Request request) {
        if (state.signedIn(request) == null) {
            return status("0", REFUSED);
        }
        Remitter remitter = remitters.get(request.get("MobileNumber").trim());
        if (remitter == null) {
            return status("2", "Remitter not registered");
        }
        Map<String, Object> reply = status("1", "Remitter found");
        reply.put("Balance", State.money(remitter.AvailableLimit));
        reply.put("Name", remitter.Name);
        return reply;
    }

    private Object remitterSendOtp(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return status("0", REFUSED);
        }
        String mobile = request.get("MobileNumber").trim();
        if (!mobile.matches("\\d{10}")) {
            return status("0", "Enter a valid 10 digit mobile number");
        }
        if (remitters.containsKey(mobile)) {
            return status("0", "Remitter already registered");
        }
        Pending registration = new Pending();
        registration.user = user.UserName;
        registration.mobile = mobile;
        registration.name = request.get("Name").trim();
        registration.otp = String.format(Locale.US, "%06d", random.nextInt(1000000));
        String ref = "RR" + (100000 + random.nextInt(900000));
        pending.put(ref, registration);
        state.otps.put(user.UserName, registration.otp);
        State.sms(mobile, "OTP " + registration.otp + " to register remitter " + registration.name);
        Map<String, Object> reply = status("1", "OTP sent to " + mobile);
        reply.put("RefNumber", ref);
        return reply;
    }

    private Object remitterCreation(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return status("0", REFUSED);
        }
        Pending registration = pending.get(request.get("RefNumber"));
        if (registration == null || !registration.user.equals(user.UserName)
                || !registration.mobile.equals(request.get("MobileNumber").trim())) {
            return status("0", "No OTP was sent for this mobile number");
        }
        if (!registration.otp.equals(request.get("OTP").trim())) {
            return status("0", "Invalid OTP");
        }
        pending.remove(request.get("RefNumber"));
        Remitter remitter = new Remitter();
        remitter.MobileNumber = registration.mobile;
        remitter.Name = registration.name;
        remitter.AvailableLimit = monthlyLimit;
        remitters.put(remitter.MobileNumber, remitter);
        return status("1", "Remitter registered");
    }

    private Object recipients(Request request) {
        if (state.signedIn(request) == null) {
            return status("0", REFUSED);
        }
        Remitter remitter = remitters.get(request.get("MobileNumber").trim());
        if (remitter == null) {
            return status("0", "Remitter not registered");
        }
        if (remitter.Beneficiaries.isEmpty()) {
            return status("2", "No beneficiary added");
        }
        Map<String, Object> reply = status("1", "Success");
        reply.put("Beneficiary", remitter.Beneficiaries);
        return reply;
    }

    private Object bankList(Request request) {
        return map("Data", banks);
    }

    private Bank bankOf(String ifsc) {
        String code = ifsc.trim().length() == 11 ? ifsc.trim().substring(0, 4).toUpperCase(Locale.ROOT) : "";
        for (Bank bank : banks) {
            if (bank.BankCode.equals(code)) {
                return bank;
            }
        }
        return null;
    }

    private Beneficiary beneficiary(Remitter remitter, String code) {
        for (Beneficiary beneficiary : remitter.Beneficiaries) {
            if (beneficiary.BeneficiaryCode.equals(code)) {
                return beneficiary;
            }
        }
        return null;
    }

    /** Verifies an account: a row's beneficiary (RecipientID) or the entered account and IFSC. */
    private Object recipientValidate(Request request) {
        if (state.signedIn(request) == null) {
            return status("0", REFUSED);
        }
        Remitter remitter = remitters.get(request.get("MobileNumber").trim());
        if (remitter == null) {
            return status("0", "Remitter not registered");
        }
        String number = request.get("AccountNumber").trim();
        String ifsc = request.get("IfscCode");
        if (!request.get("RecipientID").isEmpty()) {
            Beneficiary beneficiary = beneficiary(remitter, request.get("RecipientID"));
            if (beneficiary == null) {
                return status("0", "Beneficiary not found");
            }
            number = beneficiary.AccountNumber;
            ifsc = beneficiary.IFSC;
        }
        Bank bank = bankOf(ifsc);
        for (Account account : accounts) {
            if (account.AccountNumber.equals(number) && bank != null && account.BankCode.equals(bank.BankCode)) {
                Map<String, Object> reply = status("1", "Account verified: " + account.Name);
                reply.put("Data", account.Name);
                return reply;
            }
        }
        return status("0", "Account not found at the bank");
    }

    private Object recipientCreation(Request request) {
        if (state.signedIn(request) == null) {
            return status("0", REFUSED);
        }
        Remitter remitter = remitters.get(request.get("MobileNumber").trim());
        if (remitter == null) {
            return status("0", "Remitter not registered");
        }
        Bank bank = bankOf(request.get("IfscCode"));
        if (bank == null) {
            return status("0", "Unknown IFSC code");
        }
        Beneficiary beneficiary = new Beneficiary();
        beneficiary.BeneficiaryCode = "B" + (1000 + nextCode++);
        beneficiary.BeneficiaryName = request.get("Name").trim();
        beneficiary.AccountNumber = request.get("AccountNumber").trim();
        beneficiary.IFSC = request.get("IfscCode").trim().toUpperCase(Locale.ROOT);
        beneficiary.Bankname = bank.BankName;
        beneficiary.AccountType = "Savings";
        remitter.Beneficiaries.add(beneficiary);
        return status("1", "Beneficiary added");
    }

    private Object removeRecipient(Request request) {
        if (state.signedIn(request) == null) {
            return status("0", REFUSED);
        }
        Remitter remitter = remitters.get(request.get("MobileNumber").trim());
        Beneficiary beneficiary = remitter == null ? null : beneficiary(remitter, request.get("RecipientID"));
        if (beneficiary == null) {
            return status("0", "Beneficiary not found");
        }
        remitter.Beneficiaries.remove(beneficiary);
        return status("1", "Beneficiary deleted");
    }

    private static double amount(Request request) {
        try {
            return Double.parseDouble(request.get("Amount").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Splits the amount into slabs of at most 5000, each with its charge. */
    private Object slabs(Request request) {
        if (state.signedIn(request) == null) {
            return status("0", REFUSED);
        }
        Remitter remitter = remitters.get(request.get("MobileNumber").trim());
        if (remitter == null) {
            return status("0", "Remitter not registered");
        }
        double amount = amount(request);
        if (amount <= 0) {
            return status("0", "Enter a valid amount");
        }
        if (amount > remitter.AvailableLimit) {
            return status("0", "Amount exceeds the available limit of " + State.money(remitter.AvailableLimit));
        }
        List<Map<String, Object>> data = new ArrayList<>();
        double totalCharge = 0;
        for (double left = amount; left > 0; left -= SLAB) {
            double part = Math.min(SLAB, left);
            double charge = charge(part);
            totalCharge += charge;
            data.add(map("SLNO", String.valueOf(data.size() + 1), "Amount", State.money(part),
                    "ServiceCharge", State.money(charge), "Total", State.money(part + charge), "MarginAmount", "0.00"));
        }
        Map<String, Object> reply = status("1", data.size() + " slab(s) for " + State.money(amount));
        reply.put("Data", data);
        reply.put("TotalAmount", State.money(amount + totalCharge));
        reply.put("TotalCharge", State.money(totalCharge));
        reply.put("TotalMargin", "0.00");
        reply.put("CustomerPayAmount", State.money(amount + totalCharge));
        reply.put("TxnRefNumber", "TX" + (100000 + random.nextInt(900000)));
        return reply;
    }

    /** Sends one slab: checks the TPIN, then debits amount and charge and lowers the limit. */
    private Object moneyTransfer(Request request) {
        State.User user = state.signedIn(request);
        if (user == null) {
            return map("Status", "0", "Message", REFUSED);
        }
        if (!user.Tpin.equals(request.get("Tpin").trim())) {
            return map("Status", "0", "Message", "Invalid TPIN");
        }
        Remitter remitter = remitters.get(request.get("MobileNumber").trim());
        Beneficiary beneficiary = remitter == null ? null : beneficiary(remitter, request.get("RecipientID"));
        if (beneficiary == null) {
            return map("Status", "0", "Message", "Beneficiary not found");
        }
        double amount = amount(request);
        if (amount <= 0 || amount > SLAB) {
            return map("Status", "0", "Message", "Enter an amount up to " + State.money(SLAB));
        }
        if (amount > remitter.AvailableLimit) {
            return map("Status", "0", "Message", "Amount exceeds the available limit of " + State.money(remitter.AvailableLimit));
        }
        double charge = charge(amount);
        if (user.Balance < amount + charge) {
            return map("Status", "0", "Message", "Insufficient wallet balance");
        }
        State.Entry entry = state.transfer("MoneyTransfer", user, null, amount + charge,
                request.get("TransactionType") + " " + State.money(amount) + " to " + beneficiary.BeneficiaryName
                        + " A/c " + beneficiary.AccountNumber + " for " + remitter.MobileNumber
                        + ", charge " + State.money(charge));
        remitter.AvailableLimit -= amount;
        return map("Status", "1", "Message", "Transaction Successful, Ref " + entry.Id);
    }
}

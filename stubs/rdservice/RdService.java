/*
 * Stand-in for the RD (registered device) service app of a fingerprint scanner, a device app that
 * can't be had here. The real app answers an in.gov.uidai.rdservice.fp.CAPTURE request, whose
 * PID_OPTIONS extra holds the PidOptions XML, with a PID_DATA extra holding the PID block. This
 * one builds that block for the options given, as a device reports a successful capture: the
 * UIDAI layout <PidData><Resp/><DeviceInfo><additional_info/></DeviceInfo><Skey/><Hmac/><Data/>
 * </PidData>, with random bytes where the device puts its encrypted parts.
 */
package rdservice;

import android.content.Intent;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RdService {

    public static final String CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";

    private final String packageName;
    private final SecureRandom random = new SecureRandom();

    /** packageName: the device's RD app, com.scl.rdservice (Morpho) or com.mantra.rdservice. */
    public RdService(String packageName) {
        this.packageName = packageName;
    }

    /** The result intent of a capture request: PID_DATA for the request's PID_OPTIONS. */
    public Intent capture(Intent request) {
        return new Intent().putExtra("PID_DATA", pidData(request.getStringExtra("PID_OPTIONS")));
    }

    public String pidData(String pidOptions) {
        String fCount = option(pidOptions, "fCount", "1");
        String fType = option(pidOptions, "fType", "0");
        boolean morpho = packageName.startsWith("com.scl");
        return "<PidData>"
                + "<Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"" + fCount + "\" fType=\"" + fType
                + "\" nmPoints=\"" + (30 + random.nextInt(20)) + "\" qScore=\"" + (60 + random.nextInt(40)) + "\"/>"
                + "<DeviceInfo dpId=\"" + (morpho ? "Morpho.SmartChip" : "MANTRA.MSIPL") + "\" rdsId=\""
                + (morpho ? "SCPL.AND.001" : "MANTRA.AND.001") + "\" rdsVer=\"1.0.4\" dc=\"" + hex(16)
                + "\" mi=\"" + (morpho ? "MSO1300E3" : "MFS100") + "\" mc=\"" + bytes(64) + "\">"
                + "<additional_info><Param name=\"srno\" value=\"" + (1000000 + random.nextInt(9000000))
                + "\"/></additional_info></DeviceInfo>"
                + "<Skey ci=\"20250923\">" + bytes(256) + "</Skey>"
                + "<Hmac>" + bytes(48) + "</Hmac>"
                + "<Data type=\"" + ("0".equals(option(pidOptions, "format", "0")) ? "X" : "P") + "\">"
                + bytes(512) + "</Data>"
                + "</PidData>";
    }

    private static String option(String pidOptions, String name, String otherwise) {
        Matcher m = Pattern.compile("\\b" + name + "=\"([^\"]*)\"").matcher(pidOptions == null ? "" : pidOptions);
        return m.find() ? m.group(1) : otherwise;
    }

    private String bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }

    private String hex(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(Integer.toHexString(random.nextInt(16)));
        }
        return s.toString();
    }
}

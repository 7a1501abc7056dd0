/*
 * Two-way simple-xml mapping of a PID capture. Each nested static class maps one element, and its
 * attributes and text are held as Strings. A Persister builds the object through the no-argument
 * constructors and writes it back from the same fields. An @Element or @Attribute without required
 * = false must be present, or simple-xml throws while reading. There are no getters, so the values
 * are reached only by reading and writing XML.
 */
package com.galravo.pojo.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

import java.util.List;

/**
 * The PID block an RD service app returns in PID_DATA, mapped for simple-xml:
 * {@code <PidData><Resp/><DeviceInfo><additional_info><Param/>...</additional_info></DeviceInfo>
 * <Skey ci="">..</Skey><Hmac>..</Hmac><Data type="">..</Data></PidData>}.
 * The block is read and written back as the text sent to the server, so every part is kept, all
 * values as the text received. Element order on writing follows the field order.
 */
@Root(name = "PidData")
public class PidData {

    /**
     * Required by default, so a PID block without Resp cannot be read.
     */
    @Element(name = "Resp")
    private Resp resp;

    @Element(name = "DeviceInfo")
    private DeviceInfo deviceInfo;

    @Element(name = "Skey")
    private Skey skey;

    /**
     * Plain element text, held as one String.
     */
    @Element(name = "Hmac")
    private String hmac;

    @Element(name = "Data")
    private Data data;

    /**
     * simple-xml creates the object through this constructor and then sets the annotated fields.
     */
    public PidData() {
    }

    /** Capture result: errCode "0" means success. */
    public static class Resp {

        /**
         * The only required attribute of Resp; every other attribute may be missing without a read
         * error.
         */
        @Attribute(name = "errCode")
        private String errCode;

        @Attribute(name = "errInfo", required = false)
        private String errInfo;

        @Attribute(name = "fCount", required = false)
        private String fCount;

        @Attribute(name = "fType", required = false)
        private String fType;

        @Attribute(name = "iCount", required = false)
        private String iCount;

        @Attribute(name = "iType", required = false)
        private String iType;

        @Attribute(name = "pCount", required = false)
        private String pCount;

        @Attribute(name = "pType", required = false)
        private String pType;

        @Attribute(name = "nmPoints", required = false)
        private String nmPoints;

        @Attribute(name = "qScore", required = false)
        private String qScore;
    }

    /** The registered device that made the capture. */
    public static class DeviceInfo {

        @Attribute(name = "dpId", required = false)
        private String dpId;

        @Attribute(name = "rdsId", required = false)
        private String rdsId;

        @Attribute(name = "rdsVer", required = false)
        private String rdsVer;

        @Attribute(name = "dc", required = false)
        private String dc;

        @Attribute(name = "mi", required = false)
        private String mi;

        @Attribute(name = "mc", required = false)
        private String mc;

        /**
         * Optional, so devices that send no additional_info still parse; the field is then null
         * and no element is written.
         */
        @Element(name = "additional_info", required = false)
        private AdditionalInfo additionalInfo;
    }

    public static class AdditionalInfo {

        /**
         * inline = true means the Param elements sit directly inside additional_info, with no
         * extra wrapper element around them.
         */
        @ElementList(inline = true, entry = "Param", required = false)
        private List<Param> params;
    }

    public static class Param {

        /**
         * Both attributes are required, so a Param without name or value makes the read fail.
         */
        @Attribute(name = "name")
        private String name;

        @Attribute(name = "value")
        private String value;
    }

    /** The encrypted session key and the id of the certificate it was encrypted with. */
    public static class Skey {

        /**
         * Required; the certificate id travels with the key.
         */
        @Attribute(name = "ci")
        private String ci;

        @Text
        private String value;
    }

    /** The encrypted PID, type "X" (XML) or "P" (protobuf). */
    public static class Data {

        /**
         * Required attribute, kept as the text received.
         */
        @Attribute(name = "type")
        private String type;

        @Text
        private String value;
    }
}

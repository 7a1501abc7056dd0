/*
 * Holds one flat record of site content and contact settings that Gson fills from a JSON object,
 * binding each field to a capitalised key such as "Email" or "Slider1" through its @SerializedName
 * annotation. Gson writes the private fields directly by reflection, so parsing never goes through
 * the setters. The setters serve only code that builds or edits a record by hand. Getters return
 * exactly what was parsed or last set, with no defaults or checks, and toString dumps every field
 * in declaration order for logging.
 */
package com.galravo.contact_pojo;

import com.google.gson.annotations.SerializedName;

public class ContactData{

	@SerializedName("Option3")
	private String option3;

	@SerializedName("Option2")
	private String option2;

	@SerializedName("Email")
	private String email;

	/**
	 * Declared as Object rather than String, so Gson picks the runtime type from the JSON token: a
	 * string arrives as String, a number as Double, an object as a map and an array as a list.
	 * Callers must check the type before casting. For example, "Option1": 3 comes back as the
	 * Double 3.0, not the String "3".
	 */
	@SerializedName("Option1")
	private Object option1;

	@SerializedName("ServicesText")
	private String servicesText;

	/**
	 * SocialMedia6, 7 and 8 are typed Object while SocialMedia1 to 5 are String. Code that walks
	 * all the social links in order cannot use one getter type for all of them, and the last three
	 * need the instanceof handling described at option1.
	 */
	@SerializedName("SocialMedia7")
	private Object socialMedia7;

	@SerializedName("SocialMedia8")
	private Object socialMedia8;

	@SerializedName("Service4Title")
	private String service4Title;

	@SerializedName("ProductsTitle")
	private Object productsTitle;

	/**
	 * Primitive int, so a missing "ID" key leaves 0 and callers cannot tell an absent value from a
	 * real zero. A fractional number such as 5.5, or one beyond the int range, makes Gson throw a
	 * JsonSyntaxException, which fails the whole record.
	 */
	@SerializedName("ID")
	private int iD;

	@SerializedName("Service10Title")
	private Object service10Title;

	@SerializedName("ProductsText")
	private Object productsText;

	@SerializedName("ContactUsTitle")
	private String contactUsTitle;

	@SerializedName("Service6Title")
	private String service6Title;

	@SerializedName("DomainName")
	private String domainName;

	@SerializedName("AboutUsText")
	private Object aboutUsText;

	@SerializedName("Service9Title")
	private Object service9Title;

	@SerializedName("Footer5Title")
	private Object footer5Title;

	@SerializedName("Service3Title")
	private String service3Title;

	@SerializedName("Footer3Title")
	private String footer3Title;

	@SerializedName("AboutUsData")
	private String aboutUsData;

	/**
	 * Same int rules as ID: an absent key reads as 0, and a non-integer number fails the parse.
	 */
	@SerializedName("WhiteId")
	private int whiteId;

	@SerializedName("Service4")
	private String service4;

	@SerializedName("Service3")
	private String service3;

	@SerializedName("Slider6")
	private String slider6;

	@SerializedName("Service2")
	private String service2;

	/**
	 * Slider4 and Slider5 are Object while Slider1, 2, 3 and 6 are String. Code that reads the
	 * sliders in sequence has to handle two types, and a numeric value in these two slots surfaces
	 * as a Double.
	 */
	@SerializedName("Slider5")
	private Object slider5;

	@SerializedName("Service1")
	private String service1;

	@SerializedName("Slider4")
	private Object slider4;

	@SerializedName("Slider3")
	private String slider3;

	@SerializedName("Slider2")
	private String slider2;

	@SerializedName("ServicesTitle")
	private String servicesTitle;

	@SerializedName("Slider1")
	private String slider1;

	@SerializedName("ContactUsData")
	private String contactUsData;

	/**
	 * All seven Product fields, along with ProductsTitle and ProductsText, are typed Object. Any
	 * product value reaches callers as whatever Gson built from the JSON token (string, Double,
	 * map, list or null) and needs a type check before use.
	 */
	@SerializedName("Product5")
	private Object product5;

	@SerializedName("Footer1Title")
	private String footer1Title;

	@SerializedName("Product6")
	private Object product6;

	@SerializedName("Product3")
	private Object product3;

	@SerializedName("Product4")
	private Object product4;

	@SerializedName("Product1")
	private Object product1;

	@SerializedName("Product2")
	private Object product2;

	@SerializedName("WelcomeMsg")
	private String welcomeMsg;

	@SerializedName("Service8Title")
	private Object service8Title;

	/**
	 * Service7 is Object while Service1 to Service6 are String. Likewise Service7Title through
	 * Service10Title are Object while Service1Title to Service6Title are String. A loop over
	 * service slots must switch handling at index 7.
	 */
	@SerializedName("Service7")
	private Object service7;

	@SerializedName("ContactUsImg")
	private String contactUsImg;

	@SerializedName("Service6")
	private String service6;

	@SerializedName("Product7")
	private Object product7;

	@SerializedName("Service5")
	private String service5;

	@SerializedName("AboutUsImg")
	private String aboutUsImg;

	@SerializedName("Service1Title")
	private String service1Title;

	@SerializedName("SignInBtnText")
	private String signInBtnText;

	@SerializedName("CopyRightText")
	private String copyRightText;

	@SerializedName("Footer2Title")
	private String footer2Title;

	@SerializedName("Service7Title")
	private Object service7Title;

	@SerializedName("LoginLogo")
	private String loginLogo;

	@SerializedName("LoginText")
	private String loginText;

	@SerializedName("AboutUsTitle")
	private String aboutUsTitle;

	@SerializedName("Param8")
	private Object param8;

	@SerializedName("Param7")
	private Object param7;

	@SerializedName("Footer1")
	private String footer1;

	@SerializedName("Param6")
	private Object param6;

	@SerializedName("Footer2")
	private String footer2;

	@SerializedName("Param5")
	private Object param5;

	@SerializedName("Footer3")
	private String footer3;

	@SerializedName("Param4")
	private Object param4;

	/**
	 * Footer4 and Footer5, like Footer4Title and Footer5Title, are Object, while the first three
	 * footers and their titles are String. The same split applies when rendering footer columns in
	 * order.
	 */
	@SerializedName("Footer4")
	private Object footer4;

	@SerializedName("Param3")
	private Object param3;

	@SerializedName("Footer5")
	private Object footer5;

	@SerializedName("Param2")
	private Object param2;

	@SerializedName("SocialMedia1")
	private String socialMedia1;

	/**
	 * Param1 is the only Param field typed String; Param2 through Param8 are Object. A JSON number
	 * under "Param1" is therefore read into this String field, while the same number under
	 * "Param2" becomes a Double.
	 */
	@SerializedName("Param1")
	private String param1;

	@SerializedName("SocialMedia2")
	private String socialMedia2;

	@SerializedName("SocialMedia3")
	private String socialMedia3;

	@SerializedName("Mobile")
	private String mobile;

	@SerializedName("SocialMedia4")
	private String socialMedia4;

	@SerializedName("SocialMedia5")
	private String socialMedia5;

	@SerializedName("Logo")
	private String logo;

	@SerializedName("SocialMedia6")
	private Object socialMedia6;

	/**
	 * Third primitive int field, after ID and WhiteId. Zero doubles as "not sent," and values must
	 * fit in an int or parsing fails.
	 */
	@SerializedName("UserId")
	private int userId;

	@SerializedName("Service5Title")
	private String service5Title;

	@SerializedName("Service2Title")
	private String service2Title;

	@SerializedName("Footer4Title")
	private Object footer4Title;

	/**
	 * Setters store the argument as given, null included, with no trimming or validation. Because
	 * Gson writes fields directly, any rule added to a setter would apply only to hand-built
	 * records, not to parsed ones.
	 */
	public void setOption3(String option3){
		this.option3 = option3;
	}

	public String getOption3(){
		return option3;
	}

	public void setOption2(String option2){
		this.option2 = option2;
	}

	public String getOption2(){
		return option2;
	}

	public void setEmail(String email){
		this.email = email;
	}

	public String getEmail(){
		return email;
	}

	/**
	 * Accepts any Object, so a caller can store a type that Gson would never produce for this key.
	 * toString, and anything else that reads the field, then sees that object's own form.
	 */
	public void setOption1(Object option1){
		this.option1 = option1;
	}

	public Object getOption1(){
		return option1;
	}

	public void setServicesText(String servicesText){
		this.servicesText = servicesText;
	}

	public String getServicesText(){
		return servicesText;
	}

	public void setSocialMedia7(Object socialMedia7){
		this.socialMedia7 = socialMedia7;
	}

	public Object getSocialMedia7(){
		return socialMedia7;
	}

	public void setSocialMedia8(Object socialMedia8){
		this.socialMedia8 = socialMedia8;
	}

	public Object getSocialMedia8(){
		return socialMedia8;
	}

	public void setService4Title(String service4Title){
		this.service4Title = service4Title;
	}

	public String getService4Title(){
		return service4Title;
	}

	public void setProductsTitle(Object productsTitle){
		this.productsTitle = productsTitle;
	}

	public Object getProductsTitle(){
		return productsTitle;
	}

	/**
	 * Takes a primitive, so a record cannot be put back into a "no ID" state: calling setID(0)
	 * leaves the same value as never setting it. The accessor names follow the field iD, while the
	 * JSON key "ID" comes only from the annotation.
	 */
	public void setID(int iD){
		this.iD = iD;
	}

	public int getID(){
		return iD;
	}

	public void setService10Title(Object service10Title){
		this.service10Title = service10Title;
	}

	public Object getService10Title(){
		return service10Title;
	}

	public void setProductsText(Object productsText){
		this.productsText = productsText;
	}

	public Object getProductsText(){
		return productsText;
	}

	public void setContactUsTitle(String contactUsTitle){
		this.contactUsTitle = contactUsTitle;
	}

	public String getContactUsTitle(){
		return contactUsTitle;
	}

	public void setService6Title(String service6Title){
		this.service6Title = service6Title;
	}

	public String getService6Title(){
		return service6Title;
	}

	public void setDomainName(String domainName){
		this.domainName = domainName;
	}

	public String getDomainName(){
		return domainName;
	}

	public void setAboutUsText(Object aboutUsText){
		this.aboutUsText = aboutUsText;
	}

	public Object getAboutUsText(){
		return aboutUsText;
	}

	public void setService9Title(Object service9Title){
		this.service9Title = service9Title;
	}

	public Object getService9Title(){
		return service9Title;
	}

	public void setFooter5Title(Object footer5Title){
		this.footer5Title = footer5Title;
	}

	public Object getFooter5Title(){
		return footer5Title;
	}

	public void setService3Title(String service3Title){
		this.service3Title = service3Title;
	}

	public String getService3Title(){
		return service3Title;
	}

	public void setFooter3Title(String footer3Title){
		this.footer3Title = footer3Title;
	}

	public String getFooter3Title(){
		return footer3Title;
	}

	public void setAboutUsData(String aboutUsData){
		this.aboutUsData = aboutUsData;
	}

	public String getAboutUsData(){
		return aboutUsData;
	}

	/**
	 * Primitive like setID, so 0 is the only way to express "unset" for this field.
	 */
	public void setWhiteId(int whiteId){
		this.whiteId = whiteId;
	}

	public int getWhiteId(){
		return whiteId;
	}

	public void setService4(String service4){
		this.service4 = service4;
	}

	public String getService4(){
		return service4;
	}

	public void setService3(String service3){
		this.service3 = service3;
	}

	public String getService3(){
		return service3;
	}

	public void setSlider6(String slider6){
		this.slider6 = slider6;
	}

	public String getSlider6(){
		return slider6;
	}

	public void setService2(String service2){
		this.service2 = service2;
	}

	public String getService2(){
		return service2;
	}

	public void setSlider5(Object slider5){
		this.slider5 = slider5;
	}

	public Object getSlider5(){
		return slider5;
	}

	public void setService1(String service1){
		this.service1 = service1;
	}

	public String getService1(){
		return service1;
	}

	public void setSlider4(Object slider4){
		this.slider4 = slider4;
	}

	public Object getSlider4(){
		return slider4;
	}

	public void setSlider3(String slider3){
		this.slider3 = slider3;
	}

	public String getSlider3(){
		return slider3;
	}

	public void setSlider2(String slider2){
		this.slider2 = slider2;
	}

	public String getSlider2(){
		return slider2;
	}

	public void setServicesTitle(String servicesTitle){
		this.servicesTitle = servicesTitle;
	}

	public String getServicesTitle(){
		return servicesTitle;
	}

	public void setSlider1(String slider1){
		this.slider1 = slider1;
	}

	public String getSlider1(){
		return slider1;
	}

	public void setContactUsData(String contactUsData){
		this.contactUsData = contactUsData;
	}

	public String getContactUsData(){
		return contactUsData;
	}

	public void setProduct5(Object product5){
		this.product5 = product5;
	}

	public Object getProduct5(){
		return product5;
	}

	public void setFooter1Title(String footer1Title){
		this.footer1Title = footer1Title;
	}

	public String getFooter1Title(){
		return footer1Title;
	}

	public void setProduct6(Object product6){
		this.product6 = product6;
	}

	public Object getProduct6(){
		return product6;
	}

	public void setProduct3(Object product3){
		this.product3 = product3;
	}

	public Object getProduct3(){
		return product3;
	}

	public void setProduct4(Object product4){
		this.product4 = product4;
	}

	public Object getProduct4(){
		return product4;
	}

	public void setProduct1(Object product1){
		this.product1 = product1;
	}

	public Object getProduct1(){
		return product1;
	}

	public void setProduct2(Object product2){
		this.product2 = product2;
	}

	public Object getProduct2(){
		return product2;
	}

	public void setWelcomeMsg(String welcomeMsg){
		this.welcomeMsg = welcomeMsg;
	}

	public String getWelcomeMsg(){
		return welcomeMsg;
	}

	public void setService8Title(Object service8Title){
		this.service8Title = service8Title;
	}

	public Object getService8Title(){
		return service8Title;
	}

	public void setService7(Object service7){
		this.service7 = service7;
	}

	public Object getService7(){
		return service7;
	}

	public void setContactUsImg(String contactUsImg){
		this.contactUsImg = contactUsImg;
	}

	public String getContactUsImg(){
		return contactUsImg;
	}

	public void setService6(String service6){
		this.service6 = service6;
	}

	public String getService6(){
		return service6;
	}

	public void setProduct7(Object product7){
		this.product7 = product7;
	}

	public Object getProduct7(){
		return product7;
	}

	public void setService5(String service5){
		this.service5 = service5;
	}

	public String getService5(){
		return service5;
	}

	public void setAboutUsImg(String aboutUsImg){
		this.aboutUsImg = aboutUsImg;
	}

	public String getAboutUsImg(){
		return aboutUsImg;
	}

	public void setService1Title(String service1Title){
		this.service1Title = service1Title;
	}

	public String getService1Title(){
		return service1Title;
	}

	public void setSignInBtnText(String signInBtnText){
		this.signInBtnText = signInBtnText;
	}

	public String getSignInBtnText(){
		return signInBtnText;
	}

	public void setCopyRightText(String copyRightText){
		this.copyRightText = copyRightText;
	}

	public String getCopyRightText(){
		return copyRightText;
	}

	public void setFooter2Title(String footer2Title){
		this.footer2Title = footer2Title;
	}

	public String getFooter2Title(){
		return footer2Title;
	}

	public void setService7Title(Object service7Title){
		this.service7Title = service7Title;
	}

	public Object getService7Title(){
		return service7Title;
	}

	public void setLoginLogo(String loginLogo){
		this.loginLogo = loginLogo;
	}

	public String getLoginLogo(){
		return loginLogo;
	}

	public void setLoginText(String loginText){
		this.loginText = loginText;
	}

	public String getLoginText(){
		return loginText;
	}

	public void setAboutUsTitle(String aboutUsTitle){
		this.aboutUsTitle = aboutUsTitle;
	}

	public String getAboutUsTitle(){
		return aboutUsTitle;
	}

	/**
	 * Param8 is Object, so this setter accepts any value. A number stored here prints in toString
	 * through its own toString, for example 8 as '8' for an Integer, or '8.0' if it came from Gson
	 * as a Double.
	 */
	public void setParam8(Object param8){
		this.param8 = param8;
	}

	public Object getParam8(){
		return param8;
	}

	public void setParam7(Object param7){
		this.param7 = param7;
	}

	public Object getParam7(){
		return param7;
	}

	public void setFooter1(String footer1){
		this.footer1 = footer1;
	}

	public String getFooter1(){
		return footer1;
	}

	public void setParam6(Object param6){
		this.param6 = param6;
	}

	public Object getParam6(){
		return param6;
	}

	public void setFooter2(String footer2){
		this.footer2 = footer2;
	}

	public String getFooter2(){
		return footer2;
	}

	public void setParam5(Object param5){
		this.param5 = param5;
	}

	public Object getParam5(){
		return param5;
	}

	public void setFooter3(String footer3){
		this.footer3 = footer3;
	}

	public String getFooter3(){
		return footer3;
	}

	public void setParam4(Object param4){
		this.param4 = param4;
	}

	public Object getParam4(){
		return param4;
	}

	public void setFooter4(Object footer4){
		this.footer4 = footer4;
	}

	public Object getFooter4(){
		return footer4;
	}

	public void setParam3(Object param3){
		this.param3 = param3;
	}

	public Object getParam3(){
		return param3;
	}

	public void setFooter5(Object footer5){
		this.footer5 = footer5;
	}

	public Object getFooter5(){
		return footer5;
	}

	public void setParam2(Object param2){
		this.param2 = param2;
	}

	public Object getParam2(){
		return param2;
	}

	public void setSocialMedia1(String socialMedia1){
		this.socialMedia1 = socialMedia1;
	}

	public String getSocialMedia1(){
		return socialMedia1;
	}

	/**
	 * The only String-typed setter among the Param fields. A caller switching between setParam1
	 * and setParam2 must convert values itself, because the two take different types.
	 */
	public void setParam1(String param1){
		this.param1 = param1;
	}

	public String getParam1(){
		return param1;
	}

	public void setSocialMedia2(String socialMedia2){
		this.socialMedia2 = socialMedia2;
	}

	public String getSocialMedia2(){
		return socialMedia2;
	}

	public void setSocialMedia3(String socialMedia3){
		this.socialMedia3 = socialMedia3;
	}

	public String getSocialMedia3(){
		return socialMedia3;
	}

	public void setMobile(String mobile){
		this.mobile = mobile;
	}

	public String getMobile(){
		return mobile;
	}

	public void setSocialMedia4(String socialMedia4){
		this.socialMedia4 = socialMedia4;
	}

	public String getSocialMedia4(){
		return socialMedia4;
	}

	public void setSocialMedia5(String socialMedia5){
		this.socialMedia5 = socialMedia5;
	}

	public String getSocialMedia5(){
		return socialMedia5;
	}

	public void setLogo(String logo){
		this.logo = logo;
	}

	public String getLogo(){
		return logo;
	}

	public void setSocialMedia6(Object socialMedia6){
		this.socialMedia6 = socialMedia6;
	}

	public Object getSocialMedia6(){
		return socialMedia6;
	}

	/**
	 * Stores the int directly; there is no range check, so negative values are kept as given and
	 * appear unchanged in toString.
	 */
	public void setUserId(int userId){
		this.userId = userId;
	}

	public int getUserId(){
		return userId;
	}

	public void setService5Title(String service5Title){
		this.service5Title = service5Title;
	}

	public String getService5Title(){
		return service5Title;
	}

	public void setService2Title(String service2Title){
		this.service2Title = service2Title;
	}

	public String getService2Title(){
		return service2Title;
	}

	/**
	 * Completes the accessor pairs. Each field has exactly one setter and one getter, and none of
	 * them touch any other field, so calls can happen in any order without side effects.
	 */
	public void setFooter4Title(Object footer4Title){
		this.footer4Title = footer4Title;
	}

	/**
	 * Returns the stored reference itself. If Gson built a map or list here, a caller that mutates
	 * it changes this record's contents too.
	 */
	public Object getFooter4Title(){
		return footer4Title;
	}

	/**
	 * Overrides Object.toString for logging only; no shown code reads this format back. String
	 * concatenation turns a null field into the text null, so an unset field prints as 'null', the
	 * same as if the payload had sent the literal string "null".
	 */
	@Override
 	public String toString(){
		// The output begins with "Data{" rather than the class name. Entries follow field
		// declaration order, each after the first prefixed by a comma with no space, and int
		// fields are quoted like strings. For example, option3 "A", option2 null and iD 7 give
		// Data{option3 = 'A',option2 = 'null',...,iD = '7',...}. Object fields print through their
		// own toString, so a Gson Double shows as '3.0' and a map as '{key=value}'.
		return 
			"Data{" + 
			"option3 = '" + option3 + '\'' + 
			",option2 = '" + option2 + '\'' + 
			",email = '" + email + '\'' + 
			",option1 = '" + option1 + '\'' + 
			",servicesText = '" + servicesText + '\'' + 
			",socialMedia7 = '" + socialMedia7 + '\'' + 
			",socialMedia8 = '" + socialMedia8 + '\'' + 
			",service4Title = '" + service4Title + '\'' + 
			",productsTitle = '" + productsTitle + '\'' + 
			",iD = '" + iD + '\'' + 
			",service10Title = '" + service10Title + '\'' + 
			",productsText = '" + productsText + '\'' + 
			",contactUsTitle = '" + contactUsTitle + '\'' + 
			",service6Title = '" + service6Title + '\'' + 
			",domainName = '" + domainName + '\'' + 
			",aboutUsText = '" + aboutUsText + '\'' + 
			",service9Title = '" + service9Title + '\'' + 
			",footer5Title = '" + footer5Title + '\'' + 
			",service3Title = '" + service3Title + '\'' + 
			",footer3Title = '" + footer3Title + '\'' + 
			",aboutUsData = '" + aboutUsData + '\'' + 
			",whiteId = '" + whiteId + '\'' + 
			",service4 = '" + service4 + '\'' + 
			",service3 = '" + service3 + '\'' + 
			",slider6 = '" + slider6 + '\'' + 
			",service2 = '" + service2 + '\'' + 
			",slider5 = '" + slider5 + '\'' + 
			",service1 = '" + service1 + '\'' + 
			",slider4 = '" + slider4 + '\'' + 
			",slider3 = '" + slider3 + '\'' + 
			",slider2 = '" + slider2 + '\'' + 
			",servicesTitle = '" + servicesTitle + '\'' + 
			",slider1 = '" + slider1 + '\'' + 
			",contactUsData = '" + contactUsData + '\'' + 
			",product5 = '" + product5 + '\'' + 
			",footer1Title = '" + footer1Title + '\'' + 
			",product6 = '" + product6 + '\'' + 
			",product3 = '" + product3 + '\'' + 
			",product4 = '" + product4 + '\'' + 
			",product1 = '" + product1 + '\'' + 
			",product2 = '" + product2 + '\'' + 
			",welcomeMsg = '" + welcomeMsg + '\'' + 
			",service8Title = '" + service8Title + '\'' + 
			",service7 = '" + service7 + '\'' + 
			",contactUsImg = '" + contactUsImg + '\'' + 
			",service6 = '" + service6 + '\'' + 
			",product7 = '" + product7 + '\'' + 
			",service5 = '" + service5 + '\'' + 
			",aboutUsImg = '" + aboutUsImg + '\'' + 
			",service1Title = '" + service1Title + '\'' + 
			",signInBtnText = '" + signInBtnText + '\'' + 
			",copyRightText = '" + copyRightText + '\'' + 
			",footer2Title = '" + footer2Title + '\'' + 
			",service7Title = '" + service7Title + '\'' + 
			",loginLogo = '" + loginLogo + '\'' + 
			",loginText = '" + loginText + '\'' + 
			",aboutUsTitle = '" + aboutUsTitle + '\'' + 
			",param8 = '" + param8 + '\'' + 
			",param7 = '" + param7 + '\'' + 
			",footer1 = '" + footer1 + '\'' + 
			",param6 = '" + param6 + '\'' + 
			",footer2 = '" + footer2 + '\'' + 
			",param5 = '" + param5 + '\'' + 
			",footer3 = '" + footer3 + '\'' + 
			",param4 = '" + param4 + '\'' + 
			",footer4 = '" + footer4 + '\'' + 
			",param3 = '" + param3 + '\'' + 
			",footer5 = '" + footer5 + '\'' + 
			",param2 = '" + param2 + '\'' + 
			",socialMedia1 = '" + socialMedia1 + '\'' + 
			",param1 = '" + param1 + '\'' + 
			",socialMedia2 = '" + socialMedia2 + '\'' + 
			",socialMedia3 = '" + socialMedia3 + '\'' + 
			",mobile = '" + mobile + '\'' + 
			",socialMedia4 = '" + socialMedia4 + '\'' + 
			",socialMedia5 = '" + socialMedia5 + '\'' + 
			",logo = '" + logo + '\'' + 
			",socialMedia6 = '" + socialMedia6 + '\'' + 
			",userId = '" + userId + '\'' + 
			",service5Title = '" + service5Title + '\'' + 
			",service2Title = '" + service2Title + '\'' + 
			",footer4Title = '" + footer4Title + '\'' + 
			"}";
		}
}

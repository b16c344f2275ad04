/*
 * Uses libphonenumber to check a national number typed without its area code against one region,
 * either mainland China (CN) or Hong Kong (HK).
 */
package base.common.util;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

/** Whether a number as typed (without area code) is a phone number of mainland China or Hong Kong. */
public class PhoneNumberCheck {
    public static boolean isMainlandPhone(String number) {
        return isPhoneOf(number, "CN");
    }

    public static boolean isHongKongPhone(String number) {
        return isPhoneOf(number, "HK");
    }

    private static boolean isPhoneOf(String number, String region) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            // The region lets parse read a number with no leading "+"; text that cannot be a phone
            // number throws, which gives false.
            Phonenumber.PhoneNumber phone = util.parse(number, region);
            // A number that already carries the area code is not one as typed without it.
            return util.isValidNumberForRegion(phone, region) && util.getNationalSignificantNumber(phone).equals(number);
        } catch (NumberParseException e) {
            return false;
        }
    }
}

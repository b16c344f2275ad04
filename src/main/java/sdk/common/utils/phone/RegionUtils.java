/*
 * Derives the international calling code from the SIM's country or, failing that, from the phone's
 * locale.
 */
package sdk.common.utils.phone;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class RegionUtils {
    /** The calling code of the SIM's country, else of the phone's locale, e.g. 86. */
    public static int getPhoneAreaCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String region = tm == null ? null : tm.getSimCountryIso();
        // isEmpty covers both a missing telephony service and a SIM that reports no country, such
        // as a phone without a SIM.
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        // Upper-cased in a fixed locale because getSimCountryIso gives lower case; the library
        // returns 0 for a region it does not know, such as an empty locale country.
        return PhoneNumberUtil.getInstance().getCountryCodeForRegion(region.toUpperCase(Locale.US));
    }
}

/*
 * Describes motion-call pricing for one region: its countries, one currency code, and
 * per-service-type details keyed by string. The two getters build prices for pack A and pack B
 * through getServicePrice. That method turns a SERVICE_TYPE into its numeric string key and
 * converts the matching detail into a ServicePrice.
 */
package com.melsatra.client.packet.rest.local.device.motion;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MotionCallPriceInRegion {
    @JsonProperty("countries")
    public List<MotionCallCountryCodePhonePrefix>        countries;
    
    @JsonProperty("currency")
    public int                                          currency;

    /**
     * Keys are decimal strings of SERVICE_TYPE values, not enum names. For example, a type whose
     * value is 3 is stored under "3".
     */
    @JsonProperty("serviceTypeDetails")
    public HashMap<String, MotionCallServiceTypeDetail> serviceTypeDetails = new HashMap<>();

    @JsonIgnore
    public List<ServicePrice> getMotionCallBaseServicePriceList() {
        // Adds pack A first and then pack B, so the list holds zero, one or two prices. A pack
        // with no detail entry is skipped silently.
        List<ServicePrice> list = new ArrayList<>();
        ServicePrice a = getServicePrice(SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A);
        if (a != null) {
            list.add(a);
        }
        ServicePrice b = getServicePrice(SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B);
        if (b != null) {
            list.add(b);
        }
        return list;
    }

    @JsonIgnore
    public Map<SERVICE_TYPE, ServicePrice> getMotionCallBaseServicePriceMap() {
        // Holds the same prices as the list getter, keyed by type. An absent pack has no key,
        // rather than a null value.
        Map<SERVICE_TYPE, ServicePrice> map = new HashMap<>();
        ServicePrice a = getServicePrice(SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A);
        if (a != null) {
            map.put(SERVICE_TYPE.MOTION_CALL_MONTH_PACK_A, a);
        }
        ServicePrice b = getServicePrice(SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B);
        if (b != null) {
            map.put(SERVICE_TYPE.MOTION_CALL_MONTH_PACK_B, b);
        }
        return map;
    }

    @JsonIgnore
    private ServicePrice getServicePrice(SERVICE_TYPE type) {
        int code = type.getValue();
        // Looks up the integer code's string form, because the JSON map keys are strings. The
        // region's currency is passed to every price this builds.
        String key = Integer.toString(code);
        MotionCallServiceTypeDetail serviceTypeDetail = serviceTypeDetails.get(key);
        if (serviceTypeDetail != null) {
            return serviceTypeDetail.convertToServicePrice(code, currency);
        }
        return null;
    }
}

/*
 * Default values that NVLocalDeviceFunctionSetting.getDefault copies into a new setting.
 */
package com.melsatra.client.packet.rest.local.device;

import java.util.Arrays;
import java.util.List;

public class NVDeviceFunctionSettingDefault {
    public static final boolean MD_ON = true;
    public static final boolean TH_ON = false;
    public static final boolean PIR_ON = true;
    public static final boolean SP_ON = false;

    public static final String NO_MOTION_ZONES = "none";
    /**
     * Zones 0 to 11, twelve in all. Arrays.asList gives a fixed-size list, so callers copy it, as
     * getDefault does with addAll, rather than change it.
     */
    public static final List<Integer> MOTION_ZONES = Arrays.asList(0,1,2,3,4,5,6,7,8,9,10,11);

    //MAXH: 温度曲线上限湿度
    //MINH: 温度曲线下限湿度
    //MAXT: 温度曲线上限温度
    //MINT: 温度曲线下限温度
    public static final int MAXT = 0, MINT = 0, MAXH = 0,  MINH = 0;

    public static final int SENSITIVITY = 50;                   //敏感度
    public static final int MANUAL_TIMER_PARAM = 60;            //MD推送间隔
    public static final int PIR_TIMER_PARAM = 33;               //PIR触发间隔

    public static final boolean SUMMER_TIME_SWITCH = false;
    public static final boolean SMART_GUARD_ON = false;

    /**
     * Default alarmTimePeriod as one string, a start and end time in hours:minutes form.
     */
    public static final String ALARM_PERIOD = "8:00-20:00";
    public static final boolean LOCAL_DISCOVERY_ON = false;

}

/*
 * Gathers the integer codes shared by the client's packet layer: locally raised error codes,
 * protocol version numbers, NAT-type flags, packet type identifiers grouped under the short
 * prefixes in the banner comments, and a few sizes and timeouts. Every field is a public static
 * final int initialised with a constant expression, so the compiler folds each value into the code
 * that reads it, and changing a value means rebuilding those readers too. Many request codes have
 * their ack at the next number, though not all. The single method, assertProtocolIsValid, checks a
 * packet type against the inclusive bound MAX_TYPE_COUNT and throws when the type falls outside
 * it.
 */
package com.melsatra.client.packet.common;

public class NvNetConstant {
//    LOCAL ERR CODE
    public static final int LOCAL_ERR_UNKNOWN = 160;
    /**
     * The local error codes run without gaps from 160 to 168, directly above
     * NETVIEW_BRR_ERR_UNKNOWN (159), which is declared further down.
     */
    public static final int LOCAL_ERR_SEND_FAILED = 161;
    public static final int LOCAL_ERR_RECV_FAILED = 162;
    public static final int LOCAL_ERR_TASK_CANCELLED = 163;
    public static final int LOCAL_ERR_NETWORK_EXCEPTION = 164;
    public static final int LOCAL_ERR_RECV_DATA_INVALID = 165;
    public static final int LOCAL_ERR_INVALID_NVUSER_CREDENTIAL = 166;
    public static final int LOCAL_ERR_INVALID_REQUESTMAKER = 167;
    public static final int LOCAL_ERR_UCID_ERROR = 168;
    
    /**
     * UNKNOWN_VERSION is 0, so an int field that Java default-initialises to zero reads as unknown
     * until V1 or V2 is stored in it.
     */
    public static final int UNKNOWN_VERSION = 0;
    public static final int V1 = 1;
    public static final int V2 = 2;
    
    /**
     * The four NAT values 1, 2, 8 and 4 are each a single distinct bit, so they can be ORed
     * together and tested with a mask. SYM is 4 and PRC is 8, the reverse of the order they appear
     * in the source.
     */
    public static final int  NETVIEW_NULL_NAT                =  0x00000001  ;
    public static final int  NETVIEW_SYMIP_NAT               =  0x00000002  ;
    public static final int  NETVIEW_PRC_NAT                 =  0x00000008  ;
    public static final int  NETVIEW_SYM_NAT                 =  0x00000004  ;
    public static final int  NETVIEW_NATTYPE_PKT             =  0x0000001C  ;
    public static final int  NETVIEW_CLIENT_TCPTRAREQ_PKT    =  0x00000010  ;
    public static final int  NETVIEW_CLIENT_TCPTRAACK_PKT    =  0x00000011  ;
    public static final int  NETVIEW_CLIENT_TCPLANREQ_PKT    =  0x0000000E  ;
    public static final int  NETVIEW_CLIENT_TCPLANACK_PKT    =  0x0000000F  ;
                                                      
    public static final int  NETVIEW_CLIENT_UDPNATREQ_PKT    =  0x00000006  ;
    public static final int  NETVIEW_CLIENT_UDPNATACK_PKT    =  0x00000007  ;
                                                             
    public static final int  NETVIEW_CLIENT_HTBEAT_PKT       =  0x00000003  ;
    
    /**
     * The login request and ack codes 4 and 5 are shared by the client and camera variants below,
     * and 4 also equals NETVIEW_SYM_NAT. Which meaning applies therefore depends on where the
     * number was read from, not on the number itself.
     */
    public static final int  NETVIEW_CLIENT_LOGIN_REQPKT     =  0x00000004  ;
    public static final int  NETVIEW_CLIENT_LOGIN_ACKPKT     =  0x00000005  ;
                                                             
    public static final int  NETVIEW_CAMERA_LOGIN_REQPKT     =  0x00000004  ;
    public static final int  NETVIEW_CAMERA_LOGIN_ACKPKT     =  0x00000005  ;
    
                                                             
    /**
     * ERR and OK reuse 1 and 2, the same values as NETVIEW_NULL_NAT and NETVIEW_SYMIP_NAT.
     */
    public static final int  NETVIEW_ERR_PKT                 =  0x00000001  ;
    public static final int  NETVIEW_OK_PKT                  =  0x00000002  ;
    
                                                              
    /**
     * Like most pairs here, the ack is the request plus one: 0x76 (118) and 0x77 (119).
     */
    public static final int  NETVIEW_SELECTSERVER_REQPKT     =  0x00000076  ;
    public static final int  NETVIEW_SELECTSERVER_ACKPKT     =  0x00000077  ;
                                                              
    public static final int  NETVIEW_CLIENT_RELOGIN_REQPKT   =  0x00000032  ;
                                                             
                                                              
    public static final int  NETVIEW_CAMERA_MOVEDETECT_REQPKT  = 0x0000007A  ;
                                                              
    public static final int  NETVIEW_CAMERAGET_CONFIG_REQPKT       = 0x00000099  ;
    public static final int  NETVIEW_CAMERAGET_CONFIG_ACKPKT       = 0x0000009A  ;
    public static final int  NETVIEW_CAMERADO_RESTART_ACKPKT       = 0x0000009B  ;
                                                                   
    public static final int  NETVIEW_CAMERAGET_DATETIME_REQPKT     = 0x00000095  ;
    public static final int  NETVIEW_CAMERAGET_DATETIME_ACKPKT     = 0x00000096  ;
    public static final int  NETVIEW_CAMERAGET_UPDATE_REQPKT       = 0x00000097  ;
    public static final int  NETVIEW_CAMERAGET_UPDATE_ACKPKT       = 0x00000098  ;
                                                                   
    public static final int  NETVIEW_CLIENT_SETCAMERAALERT_REQPKT = 0x00000082  ;
    public static final int  NETVIEW_SETCAMERA_ALERT_ACKPKT        = 0x00000083  ;
    public static final int  NETVIEW_CLIENT_SETCAMERA_AUDIO_ON_REQPKT = 0x00000093;
    /**
     * The value is the same whatever the zero padding: 0xC1 is 193, and its ack 0xC2 follows it.
     */
    public static final int  NETVIEW_CLIENT_SETCAMERA_NIGHTLIGHT_REQPKT = 0xC1;
    public static final int  NETVIEW_SETCAMERA_NIGHTLIGHT_ACKPKT        = 0xC2;
    
    public static final int  NETVIEW_SETCAMERA_AUDIO_ON_ACKPKT = 0x00000094;
    
    public static final int  NETVIEW_CAMERAGET_HOSTSERVER_REQPKT   = 0x0000008B  ;
    public static final int  NETVIEW_CAMERAGET_HOSTSERVER_ACKPKT   = 0x0000008C  ;
                                                                   
    public static final int  NETVIEW_TCPTRA_ALLOC_PKT          = 0x0000001F  ;
    public static final int  NETVIEW_TCPTRA_FREE_PKT           = 0x00000020  ;
                                                                
    public static final int  NETVIEW_UDPTRA_ALLOC_PKT          = 0x00000021  ;
    public static final int  NETVIEW_UDPTRA_FREE_PKT           = 0x00000022  ;
    
    public static final int  NETVIEW_SYSINFO_REQPKT            =  0x00000023;
    public static final int  NETVIEW_SYSINFO_ACKPKT            =  0x00000024;
    public static final int  NETVIEW_WLSINFO_REQPKT            =  0x00000025;
    public static final int  NETVIEW_WLSINFO_ACKPKT            =  0x00000026;
    public static final int  NETVIEW_UPDATE_REQPKT             =  0x00000027;
    public static final int  NETVIEW_UPDATE_ACKPKT             =  0x00000028;
                                                         
    public static final int  NETVIEW_PAYLOAD_DTPKT             = 0x00000029  ;
    public static final int  NETVIEW_SESSION_CLOSED_PKT        = 0x0000002C  ;
    public static final int  NETVIEW_SESSION_REGISTER_PKT      = 0x0000002D  ;
    public static final int  NETVIEW_SESSION_UNREGISTER_PKT    = 0x0000002E  ;
                                                         
    public static final int  NETVIEW_CAMERA_INFO_PKT           = 0x0000002F  ;
    public static final int  NETVIEW_NORMAL_TRAN_CHANNEL_CREATED_INFO_PKT = 0x00000031;
    
    /**
     * 64 * 1024 evaluates at compile time to 65536.
     */
    public static final int  NETVIEW_PAYLOAD_SIZE             = (64*1024)  ;

    public static final int  NETVIEW_COMMAND_SIZE                = 512 ;
    public static final int  NETVIEW_PKTHEAD_SIZE               = 16 ;
    /**
     * 512 + 16 = 528, the header size plus the command size. Changing either base constant changes
     * this value automatically at the next build.
     */
    public static final int  NETVIEW_CMDPKT_SIZE                = (NETVIEW_COMMAND_SIZE+NETVIEW_PKTHEAD_SIZE);
                                                                   
    /**
     * The ack still follows the request by one across the byte boundary: 0x1FF is 511 and 0x200 is
     * 512.
     */
    public static final int  NETVIEW_KEEP_ALIVE_REQPKT         =  0x1FF;
    public static final int  NETVIEW_KEEP_ALIVE_ACKPKT         =  0x200;
                                                        
    public static final int  NETVIEW_CAMERA_RESET_AUTHINFO_ACKPKT   = 0xBE	 ;
                                                     
    public static final int  NETVIEW_CLIENT_REQCMD_PKT         = 0x0000002A  ;
    public static final int  NETVIEW_CLIENT_ACKCMD_PKT         = 0x0000002B  ;

    public static final int  NETVIEW_CLIENT_TO_CAMERA_CMD_PKT         = 200  ;
    public static final int  NETVIEW_CLIENT_TO_CAMERA_DATA_PKT        = 201  ;
    
    public static final int  NETVIEW_FC_NAT                    =  0x00000020  ;
    public static final int  NETVIEW_ARC_NAT                   =  0x00000010  ;
    /**
     * 0x30 is exactly NETVIEW_FC_NAT | NETVIEW_ARC_NAT, so a test such as (value & NETVIEW_FC_NAT)
     * != 0 also matches the combined value. The bits 0x10 and 0x20 sit above the four NAT bits at
     * the top and carry the same numbers as NETVIEW_CLIENT_TCPTRAREQ_PKT and
     * NETVIEW_TCPTRA_FREE_PKT.
     */
    public static final int  NETVIEW_FC_ARC_NAT                =  0x00000030  ;
    
                                                    
                                                    
    public static final int  NETVIEW_CHKNAT_REQPKT             =  0x00000012  ;
    public static final int  NETVIEW_CHKNAT_ACKPKT             =  0x00000013  ;
                                                    
    public static final int  NETVIEW_ARCNAT_REQPKT             =  0x00000018  ;
    public static final int  NETVIEW_ARCNAT_ACKPKT             =  0x00000019  ;
                                                     
    public static final int  NETVIEW_FCNAT_REQPKT              =  0x00000014  ;
    public static final int  NETVIEW_FCNAT_ACKPKT              =  0x00000015  ;
                                                     
    public static final int  NETVIEW_SYMNAT_REQPKT             =  0x00000016  ;
    public static final int  NETVIEW_SYMNAT_ACKPKT             =  0x00000017  ;
                                                     
    public static final int  NETVIEW_PRCNAT_REQPKT             =  0x0000001A  ;
    public static final int  NETVIEW_PRCNAT_ACKPKT             =  0x0000001B  ;
                                             
    public static final int  NETVIEW_NATTRAV_REQPKT            =  0x0000001D  ;
    public static final int  NETVIEW_NATTRAV_ACKPKT            =  0x0000001E  ;
    
    public static final int  NETVIEW_A2CA_START_UPGRADE_REQPKT            =  0x000000FB;
    public static final int  NETVIEW_CA2A_SYNC_LIVEINFO_REQPKT            =  0x000000F8;
    public static final int  NETVIEW_CA2A_SYNC_LIVEINFO_V2_REQPKT         =  0x0000010D;
    public static final int  NETVIEW_CA2T_LIVE_CHANNEL_INFO_REQ           =  0x00000108;
    
    public static final int  NETVIEW_CA2T_SENTENCE_END_REQPKT = 0x00000119;

    public static final int  NETVIEW_CA2T_START_CHAT_REQPKT   = 0x00000118;

    /**
     * The extra leading zero doesn't change the value: 0x00000011D is 0x11D, which is 285.
     */
    public static final int  NETVIEW_T2CA_SENTENCE_END_REQPKT  = 0x00000011D;
    
    public static final int  NETVIEW_T2A_STOP_SMART_GUARD_REQPKT    =  0x11F;
    
    public static final int  NETVIEW_CAMERA_SD_STATE_REQPKT = 0x000000B7;
    
    public static final int  NETVIEW_CA2A_GET_TICKET_REQPKT = 0x115;
    
    public static final int  NETVIEW_CA2T_STOP_TRANSESSION_REQPKT = 0x101;
    
    /**
     * Both timeouts are plain ints, and the LAN value is 1000 larger than the general one.
     */
    public static final int  NETVIEW_LAN_SOCKET_TIMEOUT           =  5000 ;
    public static final int  NETVIEW_SOCKET_TIMEOUT               =  4000 ;
 
    public static final int  NETVIEW_CAMERA_UPDATE_AUTHINFO_REQPKT = 0xBD;
    
    public static final int  NETVIEW_CAMERA_TH_REPORT_REQPKT = 0xA0;
    public static final int  NETVIEW_CAMERA_TH_REPORT_ACKPKT = 0xA1;
    public static final int  NETVIEW_CAMERA_TH_EXDETECTED_REQPKT = 0xA2;
    
    public static final int  NETVIEW_CT2CA_VIA_CT2A_REQPKT  = 0xCA;
    public static final int  NETVIEW_CT2CA_VIA_CT2A_ACKPKT  = 0xCB;
    public static final int  NETVIEW_CT2CA_VIA_A2CA_REQPKT  = 0xCC;
    public static final int  NETVIEW_CT2CA_VIA_A2CA_ACKPKT  = 0xCD;

    /**
     * The auto-scaling codes are written in decimal, from 601 to 610. Each request sits on an odd
     * number with its ack on the following even one, and 609 and 610 stand alone.
     */
    public static final int  NETVIEW_AUTO_SCALING_REPORT_REQPKT = 601;
    public static final int  NETVIEW_AUTO_SCALING_REPOER_ACKPKT = 602;
    public static final int  NETVIEW_AUTO_SCALING_SCALE_IN_REQPKT = 603;
    public static final int  NETVIEW_AUTO_SCALING_SCALE_IN_ACKPKT = 604;
    public static final int  NETVIEW_AUTO_SCALING_REBOOT_REQPKT = 605;
    public static final int  NETVIEW_AUTO_SCALING_REBOOT_ACKPKT = 606;
    public static final int  NETVIEW_AUTO_SCALING_METRICS_REQPKT = 607;
    public static final int  NETVIEW_AUTO_SCALING_METRICS_ACKPKT = 608;
    
    public static final int  NETVIEW_AUTO_SCLAING_CREATE_APP_SUCCESS_PKT = 609;
    public static final int  NETVIEW_AUTO_SCALING_CREATE_TRAN_SUCCESS_PKT = 610;
    
    /**
     * At 159, this is one below LOCAL_ERR_UNKNOWN (160).
     */
    public static final int  NETVIEW_BRR_ERR_UNKNOWN        = 159;
    
    /**
     * 0xFF is 255, the same value as NETVIEW_CA2A_REPORT_EVENT_ACKPKT, so the raw number alone
     * can't tell the two apart.
     */
    public static final int  NETVIEW_ERR_UNEXCEPT_BUSINESS        = 0xFF;
//    -----------------------------------
//     *
//     *         T2CA
//     *
//     * ------------------------------
    public static final int  NETVIEW_T2CA_START_TRANSESSION_REQPKT    = 0xF0;
    public static final int  NETVIEW_T2CA_START_TRANSESSION_ACKPKT    = 0xF1;
    public static final int  NETVIEW_T2CA_STOP_TRANSESSION_REQPKT    = 0xF2;
    public static final int  NETVIEW_T2CA_CLOSE_CONNECTION_REQPKT    = 0x121;
    
    public static final int  NETVIEW_T2CA_USE_AAC_REQPKT    = 0x11A;
    public static final int  NETVIEW_T2CA_USE_PCM_REQPKT    = 0x11B;
//    -----------------------------------
//     *
//     *         T2A
//     *
//     * ------------------------------
    public static final int  NETVIEW_T2A_LOGIN_REQPKT    = 0xE6;
    public static final int  NETVIEW_T2A_LOGIN_ACKPKT    = 0xE7;
    public static final int  NETVIEW_T2A_SESSION_EVENT_REQPKT =  0xE8;
    public static final int  NETVIEW_T2A_SESSION_EVENT_ACKPKT =  0xE9;
    public static final int  NETVIEW_T2A_SESSION_SYNC_REQPKT =  0xEA;
    public static final int  NETVIEW_T2A_SESSION_SYNC_ACKPKT =  0xEB;
    
    public static final int  NETVIEW_T2A_REPORT_DOORBELL_REQPKT =  0x117;
    public static final int  NETVIEW_T2A_START_DOORBELL_REQPKT =  0x10C;
    public static final int  NETVIEW_T2A_STOP_DOORBELL_REQPKT =  0x105;
    
//    -----------------------------------
//     *
//     *         A2T
//     *
//     * ------------------------------
    public static final int NETVIEW_A2T_SMART_GUARD_INFO_REQPKT = 0x11E;
    
//    -----------------------------------
//     *
//     *         CT2A
//     *
//     * ------------------------------
    public static final int  NETVIEW_CT2A_ALLOC_TRANSFER_REQPKT    = 0xF3;
    public static final int  NETVIEW_CT2A_ALLOC_TRANSFER_ACKPKT    = 0xF4;
    
    @Deprecated
    public static final int  NETVIEW_CT2T_LOGIN_REQPKT    = 0xEC;
    public static final int  NETVIEW_CT2T_LOGIN_ACKPKT    = 0xED;
    
    public static final int  NETVIEW_CT2T_STOP_TRANSESSION_REQPKT    = 0x113;
    
//    -----------------------------------
//     *
//     *         CA2A
//     *
//     * ------------------------------
    public static final int  NETVIEW_CA2A_LOGIN_REQPKT    = 0xFC;
    public static final int  NETVIEW_CA2A_LOGIN_ACKPKT    = 0xFD;
    public static final int  NETVIEW_CA2A_REPORT_EVENT_REQPKT    = 0xFE;
    /**
     * 0xFF here equals NETVIEW_ERR_UNEXCEPT_BUSINESS.
     */
    public static final int  NETVIEW_CA2A_REPORT_EVENT_ACKPKT    = 0xFF;
    
    public static final int  NETVIEW_CA2A_SYNC_LIVEINFO_ACKPKT    = 0x0F9;
    
    public static final int  NETVIEW_A2CA_ALLOC_TRANSFER_REQPKT    = 0xF5;

    /**
     * 272 decimal is 0x110, in the same range as the hex-written 0x10D to 0x124 codes.
     */
    public static final int  NETVIEW_CA2T_LOGIN_V2_REQPKT = 272;
    
    public static final int  NETVIEW_A2CA_SYNC_FUNCINFO_REQPKT = 0xFA;

    /**
     * The decimal values in this block map to hex as follows: 513 = 0x201, one past the keep-alive
     * ack 0x200; 267 = 0x10B; 278 = 0x116, one above the 0x115 get-ticket request; 262 = 0x106;
     * and 270/271 = 0x10E/0x10F.
     */
    public static final int NETVIEW_CA2A_LOGIN_V3_REQPKT = 513;
    public static final int NETVIEW_A2CA_ALLOC_TRANSFER_V2_REQPKT = 267;
    public static final int NETVIEW_A2CA_GET_TICKET_ACKPKT = 278;
    public static final int NETVIEW_T2CA_CT_LOGIN_REQPKT = 262;
    public static final int NETVIEW_CA2A_LOGIN_V2_REQPKT = 270;
    public static final int NETVIEW_CA2A_LOGIN_V2_ACKPKT = 271;
    
    /**
     * 238 and 239 are 0xEE and 0xEF, the pair just after the CT2T login pair 0xEC/0xED.
     */
    public static final int NETVIEW_CA2T_LOGIN_REQPKT = 238;
    public static final int NETVIEW_CA2T_LOGIN_ACKPKT = 239;
    
    /**
     * 0x451 is 1105, the largest packet code in the class and one below MAX_TYPE_COUNT.
     */
    public static final int  SERVER_HTBEAT_MONITOR_PKT  =  0x451;

    public static final int  NETVIEW_TRANSERVER_STARTSESSION_INFOPKT  =  0x00000033;
    public static final int  NETVIEW_TRANSERVER_ENDSESSION_INFOPKT  =  0x00000034;
    public static final int  NETVIEW_TRANSERVER_CLIENT_LOGIN_PKT  =  0x00000035;
    public static final int  NETVIEW_TRANSERVER_CAMERA_LOGIN_PKT  =  0x00000036;
    
    public static final int  NETVIEW_UDPNAT_TASK_TRYPKT  =  0x00000037;
    public static final int  NETVIEW_UDPNAT_TASK_ACKPKT  =  0x00000038;
    
    public static final int  NETVIEW_A2T_STOP_DEVICE_TRANSESSION_REQPKT  =  0x114;
    public static final int  NETVIEW_A2T_SYNC_CLIENT_AUTHINFO_REQPKT  =  0x111;
    public static final int  NETVIEW_CT2T_LOGIN_V2_REQPKT  =  0x112;
    
    /**
     * This pair breaks the ack = request + 1 pattern, using 0x100 and 0x107. The codes 0x101 to
     * 0x106 in between belong to other stop, call-control, doorbell and login codes.
     */
    public static final int  NETVIEW_CT2T_CALL_CONTROL_REQPKT  =  0x100;
    public static final int  NETVIEW_CT2T_CALL_CONTROL_ACKPKT  =  0x107;
    
    public static final int  NETVIEW_T2A_CALL_CONTROL_REQPKT  =  0x102;
    public static final int  NETVIEW_T2CA_CALL_CONTROL_REQPKT  =  0x103;
    public static final int  NETVIEW_T2CA_CALL_CONTROL_ACKPKT  =  0x104;
    
    public static final int  NETVIEW_T2CT_START_TRANSESSION_REQPKT  =  0xF6;
    public static final int  NETVIEW_T2CT_STOP_TRANSESSION_REQPKT  =  0xF7;
    
    public static final int  NETVIEW_CT2A_ALLOC_TRANSFER_V2_REQPKT  =  0x109;
    public static final int  NETVIEW_CT2A_ALLOC_TRANSFER_V2_ACKPKT  =  0x10A;
    
    
    public static final int  NETVIEW_T2CA_VOICE_MESSAGE_REQPKT  =  0x122;
    
    /**
     * 0x3E9 to 0x3EC are 1001 to 1004 in decimal, with each request followed by its ack.
     */
    public static final int  NETVIEW_D2A_DOORBELL_CALL_REQPKT = 0x3E9;
    public static final int  NETVIEW_D2A_DOORBELL_CALL_ACKPKT = 0x3EA;
    public static final int  NETVIEW_D2A_LOWPOWER_EVENT_REQPKT = 0x3EB;
    public static final int  NETVIEW_D2A_LOWPOWER_EVENT_ACKPKT = 0x3EC;
    
    public static final int  NETVIEW_CA2T_VOICE_MESSAGE_END_REQPKT = 0x123;
    
    public static final int  NETVIEW_T2CA_END_CHAT_REQPKT = 0x124;

    /**
     * This is the inclusive upper bound that assertProtocolIsValid checks against. At 1106 it lies
     * one above the largest declared code, 0x451 (1105).
     */
    public static final int  MAX_TYPE_COUNT = 1106;

    public static final  int  NETVIEW_CT2T_HANGUP_WITH_VOICE_MESSAGE_REQPKT = 0x12D;

    public static final  int  NETVIEW_T2CT_HANGUP_WITH_VOICE_MESSAGE_ACKPKT = 0x12E;


    /**
     * Throws a checked Exception, so every caller must catch it or declare it. When the code is in
     * range, the method returns with no effect.
     */
    public static void assertProtocolIsValid(int protocol) throws Exception
    {
        // Accepts 0 through 1106 inclusive, so 0 and 1106 pass while -1 and 1107 throw. Only the
        // range is checked, so an in-range number with no matching constant, such as 1000, also
        // passes.
        if (protocol < 0 || protocol > MAX_TYPE_COUNT) {
            // String.valueOf renders the code in decimal, so a rejected 0x453 appears as 1107 in
            // the message.
            throw new Exception("PACKET IS INVALID: " + String.valueOf(protocol));
        }
        
    }

}

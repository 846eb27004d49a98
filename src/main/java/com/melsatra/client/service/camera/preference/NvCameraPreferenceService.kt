/*
 * Reads and writes one device's camera preferences through a preference stream, using the params
 * given at construction for every call. Each call hands those params to the stream and turns what
 * happens into one of two outcomes. The sync methods log any failure and rethrow it as
 * NvPreferenceOperationException. The async methods report SUCCESS or FAILED through the callback,
 * which runs on the calling thread before the method returns. getPreferenceStream is the usual way
 * to get the stream: it picks a new stream instance from the preference class passed in.
 */
package com.melsatra.client.service.camera.preference

import com.melsatra.client.packet.preference.HumanDetectionPreference
import com.melsatra.client.packet.preference.INvPreference
import com.melsatra.client.packet.preference.NvCameraBuzzerPreference
import com.melsatra.client.packet.preference.NvCameraChimePreference
import com.melsatra.client.packet.preference.NvCameraDoorbellPreference
import com.melsatra.client.packet.preference.NvCameraGeneralPreference
import com.melsatra.client.packet.preference.NvCameraLightPirTriggerPreference
import com.melsatra.client.packet.preference.NvCameraLightPreference
import com.melsatra.client.packet.preference.NvCameraLightTimerPreference
import com.melsatra.client.packet.preference.NvCameraMotion2Preference
import com.melsatra.client.packet.preference.NvCameraMotionPreference
import com.melsatra.client.packet.preference.NvCameraNetStatusPreference
import com.melsatra.client.packet.preference.NvCameraNightVisionModePreference
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference
import com.melsatra.client.packet.preference.NvCameraSmartGuardPreference
import com.melsatra.client.packet.preference.NvCameraSpeakerPreference
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference
import com.melsatra.client.packet.preference.NvCameraTFCardPreference
import com.melsatra.client.packet.preference.NvCameraTimePreference
import com.melsatra.client.packet.preference.NvCameraVideoPreference
import com.melsatra.client.packet.preference.NvCameraVoiceCharacterPreference
import com.melsatra.client.service.preference.ENvPreferenceServiceResult
import com.melsatra.client.service.preference.INvPreferenceService
import com.melsatra.client.service.preference.INvPreferenceServiceCallback
import com.melsatra.client.service.preference.INvPreferenceStream
import com.melsatra.client.service.preference.NvPreferenceOperationException
import com.melsatra.client.utils.Throwables

import org.slf4j.LoggerFactory

/**
 * Holds no state besides params, so one service can be reused for any number of reads and writes
 * to the same device.
 */
class NvCameraPreferenceService<P : INvPreference>(private val params: NvCameraPreferenceServiceParams)
    : INvPreferenceService<NvCameraPreferenceServiceParams, P> {

    /**
     * Unlike the async read, a null result counts as a failure here, so a successful return is
     * never null.
     */
    @Throws(NvPreferenceOperationException::class)
    override fun readPreferenceSync(stream: INvPreferenceStream<NvCameraPreferenceServiceParams, P>): P {
        return try {
            // The exception thrown for a null read goes through the catch below like any other
            // failure, so it is logged and rethrown with the message "no preference read".
            stream.readPreference(params) ?: throw NvPreferenceOperationException("no preference read")
        } catch (e: Exception) {
            LOG.error("{}", Throwables.getStackTraceAsString(e))
            // An exception with a null message is reported by its string form instead.
            throw NvPreferenceOperationException(e.message ?: e.toString())
        }
    }

    /**
     * Runs synchronously despite its name: the callback has already been called by the time this
     * returns.
     */
    override fun readPreferenceAsync(stream: INvPreferenceStream<NvCameraPreferenceServiceParams, P>, callback: INvPreferenceServiceCallback<P>) {
        try {
            val preference = stream.readPreference(params)
            // A null read is passed on with SUCCESS here, so callbacks must handle a null
            // preference even on success.
            callback.onPreferenceReceived(ENvPreferenceServiceResult.SUCCESS, preference)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            // On failure the callback gets null, never a partial preference.
            callback.onPreferenceReceived(ENvPreferenceServiceResult.FAILED, null)
        }
    }

    /**
     * Returns the same instance the caller passed in, not a value read back from the device.
     */
    @Throws(NvPreferenceOperationException::class)
    override fun writePreferenceSync(preference: P, stream: INvPreferenceStream<NvCameraPreferenceServiceParams, P>): P {
        try {
            stream.writePreference(params, preference)
            // Reached only if writePreference returned normally.
            return preference
        } catch (e: Exception) {
            LOG.error("{}", Throwables.getStackTraceAsString(e))
            throw NvPreferenceOperationException(e.message ?: e.toString())
        }
    }

    override fun writePreferenceAsync(preference: P, stream: INvPreferenceStream<NvCameraPreferenceServiceParams, P>, callback: INvPreferenceServiceCallback<P>) {
        try {
            stream.writePreference(params, preference)
            // Both outcomes pass back the preference the caller tried to write, so on FAILED the
            // callback still gets the values that were not sent.
            callback.onPreferenceSent(ENvPreferenceServiceResult.SUCCESS, preference)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            callback.onPreferenceSent(ENvPreferenceServiceResult.FAILED, preference)
        }
    }

    companion object {
        /**
         * The logger is named by the simple class name, without the package.
         */
        private val LOG = LoggerFactory.getLogger(NvCameraPreferenceService::class.java.simpleName)

        @JvmStatic
        fun<T : INvPreference> getPreferenceStream(clazz: Class<T>): INvPreferenceStream<NvCameraPreferenceServiceParams, T> {
            // Classes are matched by equality, so only an exact listed class is found. A subclass
            // of, say, NvCameraVideoPreference falls through to else.
            val streamTpl = when (clazz) {
                NvCameraBuzzerPreference::class.java -> {
                    NvCameraBuzzerPreferenceStream()
                }
                NvCameraChimePreference::class.java -> {
                    NvCameraChimePreferenceStream()
                }
                NvCameraSmartGuardPreference::class.java -> {
                    NvCameraSmartGuardPreferenceStream()
                }
                NvCameraVideoPreference::class.java -> {
                    NvCameraVideoPreferenceStream()
                }
                NvCameraMotionPreference::class.java -> {
                    NvCameraMotionPreferenceStream()
                }
                NvCameraSpeakerPreference::class.java -> {
                    NvCameraSpeakerPreferenceStream()
                }
                NvCameraTimePreference::class.java -> {
                    NvCameraTimePreferenceStream()
                }
                NvCameraLightPirTriggerPreference::class.java -> {
                    NVCameraLightPirTriggerPreferenceStream()
                }
                NvCameraLightPreference::class.java -> {
                    NVCameraLightPreferenceStream()
                }
                NvCameraLightTimerPreference::class.java -> {
                    NVCameraLightTimerPreferenceStream()
                }
                NvCameraVoiceCharacterPreference::class.java -> {
                    NvCameraVoiceCharacterPreferenceStream()
                }
                NvCameraGeneralPreference::class.java -> {
                    NvCameraGeneralPreferenceStream()
                }
                NvCameraDoorbellPreference::class.java -> {
                    NvCameraDoorbellPreferenceStream()
                }

                NvCameraMotion2Preference::class.java -> {
                    NvCameraMotion2PreferenceStream()
                }

                NvCameraNightVisionModePreference::class.java -> {
                    NvCameraNightVisionModePreferenceStream()
                }

                NvCameraSleepTimerPreference::class.java -> {
                    NvCameraSleepTimerPreferenceStream()
                }

                NvCameraSwitchTimerPreference::class.java -> {
                    NvCameraSwitchTimerPreferenceStream()
                }

                NvCameraNetStatusPreference::class.java -> {
                    NvCameraNetStatusPreferenceStream()
                }

                NvCameraTFCardPreference::class.java -> {
                    NvCameraTFCardPreferenceStream()
                }

                HumanDetectionPreference::class.java -> {
                    HumanDetectionPreferenceStream()
                }

                else -> {
                    // Any preference class not listed above fails here, before any device access
                    // happens.
                    throw UnsupportedOperationException("Ignore preference stream: ${clazz.simpleName}")
                }
            }
            // Because of type erasure this cast cannot fail at run time. The match between T and
            // the stream's real preference type rests on each branch above pairing them correctly.
            return streamTpl as INvPreferenceStream<NvCameraPreferenceServiceParams, T>
        }
    }
}

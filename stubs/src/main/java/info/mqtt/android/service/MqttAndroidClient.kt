// Stands in for info.mqtt.android.service.MqttAndroidClient (the Android MQTT service library,
// served by no registry here). Written from the app's callers: hands each call on to paho's
// MqttAsyncClient (served org.eclipse.paho.client.mqttv3 1.2.5, in-memory persistence) for the
// server address passed through HostSetting.rewrite; the callback and the action listeners are
// called on the main thread, as the service library does. The connection lives in the app's
// process (there is no service), so setForegroundService only keeps its arguments.
package info.mqtt.android.service

import android.app.Notification
import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.garberio.tangram.core.network.HostSetting
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * Unlike the library, serverURI here is the address after HostSetting.rewrite, not the one passed
 * in.
 */
class MqttAndroidClient(context: Context, serverURI: String, private val clientId: String) {

    /** The address actually connected to. */
    val serverURI: String = HostSetting.rewrite(serverURI)

    private val mainHandler = Handler(Looper.getMainLooper())
    private var client: MqttAsyncClient? = null
    private var callback: MqttCallback? = null

    private var foregroundNotification: Notification? = null
    private var foregroundNotificationId: Int = 0

    fun setForegroundService(notification: Notification, id: Int) {
        foregroundNotification = notification
        foregroundNotificationId = id
    }

    fun setCallback(callback: MqttCallback?) {
        this.callback = callback
        client?.setCallback(callback?.let { MainThreadCallback(it) })
    }

    /** Creates the paho client (on the first call) and connects; an invalid address throws MqttException. */
    fun connect(options: MqttConnectOptions, userContext: Any?, callback: IMqttActionListener?): IMqttToken {
        // Memory persistence, so unacknowledged messages die with the process; the library's
        // service keeps them on file.
        val paho = client ?: MqttAsyncClient(serverURI, clientId, MemoryPersistence()).also {
            it.setCallback(this.callback?.let { c -> MainThreadCallback(c) })
            client = it
        }
        return paho.connect(options, userContext, callback?.onMain())
    }

    fun subscribe(topic: String, qos: Int, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        connected().subscribe(topic, qos, userContext, callback?.onMain())

    fun unsubscribe(topic: String, userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        connected().unsubscribe(topic, userContext, callback?.onMain())

    fun publish(topic: String, message: MqttMessage, userContext: Any?, callback: IMqttActionListener?): IMqttDeliveryToken =
        connected().publish(topic, message, userContext, callback?.onMain())

    fun disconnect(userContext: Any?, callback: IMqttActionListener?): IMqttToken =
        connected().disconnect(userContext, callback?.onMain())

    private fun connected(): MqttAsyncClient =
        client ?: throw MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED.toInt())

    private fun IMqttActionListener.onMain(): IMqttActionListener {
        val listener = this
        return object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                mainHandler.post { listener.onSuccess(asyncActionToken) }
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                mainHandler.post { listener.onFailure(asyncActionToken, exception) }
            }
        }
    }

    private inner class MainThreadCallback(private val callback: MqttCallback) : MqttCallbackExtended {
        override fun connectionLost(cause: Throwable?) {
            mainHandler.post { callback.connectionLost(cause) }
        }

        override fun messageArrived(topic: String?, message: MqttMessage?) {
            mainHandler.post { callback.messageArrived(topic, message) }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
            mainHandler.post { callback.deliveryComplete(token) }
        }

        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            (callback as? MqttCallbackExtended)?.let { mainHandler.post { it.connectComplete(reconnect, serverURI) } }
        }
    }
}

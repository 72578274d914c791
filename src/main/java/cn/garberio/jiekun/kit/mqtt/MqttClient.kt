/*
 * Wraps a Paho MQTT Android client as a shared instance that connects, subscribes, publishes and
 * disconnects, logging each outcome. connect must run before any other method, because it is what
 * initialises the lateinit client. Subscriptions are remembered in the topics map so that the
 * connection callback can subscribe to them again after an automatic reconnect. Incoming messages
 * on the user's remote-control topic are parsed from JSON and, when their type is 1, posted on the
 * bus for the rest of the app.
 */
package cn.garberio.jiekun.kit.mqtt

import android.content.Context
import android.util.Log

import cn.garberio.jiekun.bean.RemoteMessageBean
import cn.garberio.jiekun.extensions.getUserId

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils

import info.mqtt.android.service.MqttAndroidClient

import kotlin.random.Random
import kotlin.random.nextUInt

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttClient {


    private lateinit var mqttClient: MqttAndroidClient
    /**
     * Set from the outcome of each connect attempt; disconnect does not change it.
     */
    private var isConnected = false
    /**
     * Maps each topic to its QoS for every topic requested through subscribe and not since
     * unsubscribed; a repeated topic keeps only its latest QoS.
     */
    private val topics = mutableMapOf<String, Int>()

    fun connect(context: Context, serverURI: String, callback: IMqttActionListener? = null) {
        // A fresh id is made on each call, for example "jiekun_clientId_" followed by an unsigned
        // random number seeded with the current time, so each connect builds a new client with a
        // new id.
        val clientId = "jiekun_clientId_"+Random(System.currentTimeMillis()).nextUInt()
        mqttClient = MqttAndroidClient(context, serverURI, clientId).apply {
            setForegroundService(NotificationUtils.getNotification(NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG, null),3)
        }
        mqttClient.setCallback(object : MqttCallbackExtended {
            override fun connectionLost(cause: Throwable?) {
                Log.d(TAG, "Connection lost $cause")
            }

            override fun messageArrived(topic: String, message: MqttMessage) {
                Log.d(TAG, "Receive message: ${message.toString()} from topic: $topic")
                // Only the remote-control topic for the current user id is handled; messages on
                // any other topic are logged and dropped. JSON that fails to parse, or that parses
                // to null, is ignored without error.
                if (topic == "remote_control_${getUserId()}"){
                    val bean = kotlin.runCatching { GsonUtils.fromJson(message.toString(),RemoteMessageBean::class.java) }
                    if (bean.isSuccess){
                        val remoteMessageBean = bean.getOrNull() ?: return
                        if (remoteMessageBean.type == 1){
                            BusUtils.post("tag_receive_control_message", remoteMessageBean)
                        }
                    }


                }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {
            }

            override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                // Runs only for automatic reconnects; a snapshot of topics is iterated because
                // subscribe writes each entry back into the map.
                if (reconnect) topics.toList().forEach { (topic, qos) -> subscribe(topic, qos) }
            }
        })

        val options = MqttConnectOptions().apply {
            isAutomaticReconnect = true
            // Because the session is clean, subscriptions are not kept by the broker across
            // reconnects, so connectComplete makes them again after each automatic reconnect.
            isCleanSession = true
            connectionTimeout = 60   // second
            // Keep-alive interval, also given in seconds for Paho.
            keepAliveInterval = 30
        }

        try {
            mqttClient.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.d(TAG, "Connection success")
                    isConnected = true
                    callback?.onSuccess(asyncActionToken)
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.d(TAG, "Connection failure")
                    isConnected = false
                    callback?.onFailure(asyncActionToken, exception)
                }
            })
        } catch (e: MqttException) {
            // A synchronous MqttException is reported to the caller's listener as a failure with a
            // null token, the same way as an asynchronous failure.
            e.printStackTrace()
            isConnected = false
            callback?.onFailure(null, e)
        }
    }

    fun subscribe(topic: String, qos: Int = 1) {
        // The topic is recorded before the attempt, so it is replayed on reconnect even if this
        // subscribe fails.
        topics[topic] = qos
        try {
            mqttClient.subscribe(topic, qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.d(TAG, "Subscribed to $topic")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.d(TAG, "Failed to subscribe $topic")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    fun unsubscribe(topic: String) {
        // The topic is removed first, so a reconnect will not subscribe to it again even if this
        // unsubscribe fails.
        topics.remove(topic)
        try {
            mqttClient.unsubscribe(topic, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.d(TAG, "Unsubscribed to $topic")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.d(TAG, "Failed to unsubscribe $topic")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    fun publish(topic: String, msg: String, qos: Int = 1, retained: Boolean = false) {
        try {
            val message = MqttMessage().apply {
                // Kotlin's toByteArray encodes the text as UTF-8.
                payload = msg.toByteArray()
                this.qos = qos
                isRetained = retained
            }

            mqttClient.publish(topic, message, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.d(TAG, "$msg published to $topic")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.d(TAG, "Failed to publish $msg to $topic")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    fun disconnect() {
        try {
            mqttClient.disconnect(null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    Log.d(TAG, "Disconnected")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.d(TAG, "Failed to disconnect")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Created on first access; Kotlin's default lazy initialisation is synchronised, so
         * concurrent first calls share one instance.
         */
        val INSTANCE: MqttClient by lazy { MqttClient() }
        const val TAG = "AndroidMqttClient"
    }
}

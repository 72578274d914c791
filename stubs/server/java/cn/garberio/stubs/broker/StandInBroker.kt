// Stand-in for the remote control's MQTT broker (wss://mqtt.remote-host.example/mqtt), which can't be
// had here: the served Moquette 0.17 broker in-process on 127.0.0.1:1883, where HostSetting sends the
// app's MQTT address (anonymous, in memory, no websocket, telemetry off). publish() plays the remote
// page's side. Tests: `StandInBroker.start()`; runs: main class `cn.garberio.stubs.broker.StandInBroker`
// on the test classpath, beside the StandInServer.
package cn.garberio.stubs.broker

import cn.garberio.tangram.core.network.HostSetting
import io.moquette.broker.Server
import io.moquette.broker.config.IConfig
import io.moquette.broker.config.MemoryConfig
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.Properties

class StandInBroker private constructor(private val server: Server) : AutoCloseable {

    /** Publishes [text] to [topic] (QoS 1) as another client would. */
    fun publish(topic: String, text: String) {
        MqttClient("tcp://127.0.0.1:${server.port}", "remote_page_${System.nanoTime()}", MemoryPersistence()).apply {
            connect()
            publish(topic, text.toByteArray(), 1, false)
            disconnect()
            close()
        }
    }

    override fun close() = server.stopServer()

    companion object {
        @JvmStatic
        fun start(port: Int = HostSetting.MQTT_PORT): StandInBroker = StandInBroker(Server().apply {
            startServer(MemoryConfig(Properties().apply {
                setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1")
                setProperty(IConfig.PORT_PROPERTY_NAME, port.toString())
                setProperty(IConfig.WEB_SOCKET_PORT_PROPERTY_NAME, "disabled")
                setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "true")
                setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false")
                setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false")
            }))
        })

        @JvmStatic
        fun main(args: Array<String>) {
            start()
            println("StandInBroker on tcp://127.0.0.1:${HostSetting.MQTT_PORT}")
        }
    }
}

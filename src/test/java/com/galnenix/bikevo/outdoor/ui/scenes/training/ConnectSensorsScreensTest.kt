/*
 * Tests the training's connect-sensors screen in Robolectric. Each test first puts devices in
 * range: a BLE device that advertises, or an ANT+ power meter added through AntPlusStandIn. It
 * then builds a bare AppCompatActivity holding a NavHostFragment whose graph opens at the
 * connect-sensors destination. The test drives the screens by clicks and checks what the cards,
 * device rows and settings show. Helpers find rows by their text after forcing a RecyclerView
 * layout, and each action is followed by idling the main looper so navigation, sensor callbacks
 * and list updates have run.
 */
package com.galnenix.bikevo.outdoor.ui.scenes.training

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.DrawableCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import antplus.AntPlusStandIn
import blestandin.BleStandInDevice
import com.galnenix.bikevo.outdoor.R
import com.galnenix.sensors.Settings
import com.galnenix.sensors.managers.sensor.SensorManager
import com.galnenix.sensors.models.enums.sensor.DeviceConnectionState
import com.google.android.material.button.MaterialButton
import com.google.android.material.radiobutton.MaterialRadioButton
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The connect-sensors screens of the training, on the training's navigation graph, with stand-in
 * devices in range. The BLE measurements are instrumented, so the clock they stamp samples with is
 * Robolectric's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.galnenix.sensors.ble"])
class ConnectSensorsScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Set only by openConnectSensors, so screen, rows, card, device and chooseDevice must be
     * called after it.
     */
    private lateinit var navHost: NavHostFragment

    @Before
    fun setUp() {
        // A list adapter works out a new list's changes on the main looper, so the list shows once idled
        TrainingScreens.listDiffsOnMainLooper()
        // The shadow adapter is switched on so the sensor code finds the advertised BLE devices;
        // tests that expect connected sensors rely on it.
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    @After
    fun tearDown() {
        // SensorManager's sensor list is read through the class and lives across tests, so it is
        // torn down here; otherwise the next test's count of 2 sensors would include this test's.
        SensorManager.teardown(context)
        AntPlusStandIn.reset()
        TrainingScreens.listDiffsRestored()
    }

    /**
     * With 0 it runs only the tasks due now; with millis it moves the clock on and runs the
     * delayed tasks falling inside, as idle(500) does between two speed samples.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun openConnectSensors() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, so the screens inflate with the app
        // theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        navHost = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists for the next
        // lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
        val graph = navHost.navController.navInflater.inflate(R.navigation.nav_training)
        // The graph's own start is overridden so the host opens straight on the connect-sensors
        // screen.
        graph.startDestination = R.id.trainingConnectSensorsFragment
        navHost.navController.graph = graph
        idle()
    }

    private fun screen(): View = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()

    private fun rows(id: Int): RecyclerView = screen().requireViewById<RecyclerView>(id).apply {
        // A 1080 px exact width and at most 3000 px of height make the list lay out its rows;
        // childCount counts only rows laid out, so a row below 3000 px would not be found.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 3000)
    }

    /** The connect-sensors card whose type label is [type] */
    private fun card(type: String): View {
        val list = rows(R.id.trainingConnectorSensorsRv)
        // first throws NoSuchElementException when no card carries that type label.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.connectSensorItemTypeTv).text == type }
    }

    private fun value(type: String) = card(type).requireViewById<TextView>(R.id.connect_sensor_item_value_tv).text.toString()

    private fun device(name: String): View {
        val list = rows(R.id.selectNewDeviceRv)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.requireViewById<TextView>(R.id.selectNewDeviceNameTv).text == name }
    }

    /**
     * Leaves the navigation wherever the device tap leads, which for a wheel sensor is the
     * wheel-size screen rather than the device list.
     */
    private fun chooseDevice(type: String, name: String) {
        card(type).performClick()
        idle()
        assertEquals(R.id.selectNewDeviceFragment, navHost.navController.currentDestination?.id)
        device(name).performClick()
        idle()
    }

    @Test
    fun connectSensorsShowsTheLiveValuesAndADisconnection() {
        val strap = BleStandInDevice("00:11:22:33:44:55", "HRM strap").withHeartRate()
        strap.advertise(context)
        val meter = AntPlusStandIn.addPowerMeter(4242, "Power 4242")
        // The devices are added before the screen opens, so the screen finds both as it starts.
        openConnectSensors()
        // Every device found is connected
        assertEquals(2, SensorManager.sensors.size)
        assertTrue(SensorManager.sensors.all { it.state == DeviceConnectionState.CONNECTED })
        // No sample has arrived yet, so the card shows the placeholder.
        assertEquals("--", value("Heart rate"))

        chooseDevice("Heart rate", "HRM strap")
        // A lambda, so the row is looked up again on each call after the list rebinds.
        val strapRadio = { device("HRM strap").requireViewById<MaterialRadioButton>(R.id.selectNewDeviceRadioBtn) }
        idle()
        assertTrue(strapRadio().isChecked)
        // Back to the connect-sensors screen before choosing the next device.
        navHost.navController.popBackStack()
        idle()
        chooseDevice("Power", "Power 4242")
        navHost.navController.popBackStack()
        idle()

        strap.playHeartRate(120)
        idle()
        assertEquals("120", value("Heart rate"))
        strap.playHeartRate(131)
        // Only the first value, 250 W, is checked, on the Power card.
        meter.play(250, 92)
        idle()
        assertEquals("131", value("Heart rate"))
        assertEquals("250", value("Power"))
        assertEquals("HRM strap", card("Heart rate").requireViewById<TextView>(R.id.connectSensorItemNameTv).text)

        strap.switchOff()
        idle()
        card("Heart rate").performClick()
        idle()
        val toggle = device("HRM strap").requireViewById<MaterialButton>(R.id.selectNewDeviceToggleConnectionBtn)
        // The icon is unwrapped to reach the drawable whose shadow records the resource it was
        // created from.
        assertEquals(R.drawable.ic_baseline_link_off_24, shadowOf(DrawableCompat.unwrap<android.graphics.drawable.Drawable>(toggle.icon!!)).createdFromResId)
        assertEquals(DeviceConnectionState.DISCONNECTED, SensorManager.sensors.first { it.device.name == "HRM strap" }.state)
    }

    @Test
    fun aWheelSensorAsksForTheTyreAndItsSpeedUsesIt() {
        val sensor = BleStandInDevice("00:11:22:33:44:66", "Speed cadence").withSpeedCadence(true, true)
        sensor.advertise(context)
        openConnectSensors()
        chooseDevice("Speed", "Speed cadence")
        // Choosing a wheel sensor leads to the wheel-size screen instead of returning to the
        // cards.
        assertEquals(R.id.setWheelFragment, navHost.navController.currentDestination?.id)

        screen().requireViewById<View>(R.id.setWheelSizeTv).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        val tyres = dialog.listView
        // first throws if no tyre label matches.
        val position = (0 until tyres.adapter.count).first { tyres.adapter.getItem(it).toString() == "700 x 25C (2105 mm)" }
        tyres.performItemClick(tyres.adapter.getView(position, null, tyres), position, position.toLong())
        idle()
        // The chosen tyre sets the shared Settings.wheelCircumference that the speed is computed
        // from.
        assertEquals(2105.0, Settings.wheelCircumference, 0.0)
        assertEquals("700 x 25C (2105 mm)", screen().requireViewById<TextView>(R.id.setWheelSizeTv).text.toString())
        assertEquals(View.VISIBLE, screen().requireViewById<View>(R.id.setWheelSizeGoBtn).visibility)

        screen().requireViewById<View>(R.id.setWheelSizeGoBtn).performClick()
        idle()
        assertEquals(R.id.trainingConnectSensorsFragment, navHost.navController.currentDestination?.id)
        // Wheel revolutions 100, wheel event time 1024 (in 1/1024 s units, as in the BLE cycling
        // speed and cadence measurement), crank revolutions 10, crank time 1024.
        sensor.playSpeedCadence(100L, 1024, 10, 1024)
        // 2 turns of a 2105 mm wheel in 0.5 s: 30.3 km/h
        idle(500)
        // 102 - 100 = 2 turns and 1536 - 1024 = 512 units = 0.5 s; 2 × 2.105 m / 0.5 s = 8.42 m/s,
        // about 30.3 km/h.
        sensor.playSpeedCadence(102L, 1536, 11, 1536)
        idle()
        assertEquals("30", value("Speed"))
    }
}

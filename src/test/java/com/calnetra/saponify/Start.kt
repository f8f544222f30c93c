package com.calnetra.saponify

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: the app under Robolectric against the local backend. It prints what
 * the Recipes tab shows and how many oils the Oils tab lists, and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start {
    @Test
    fun start() {
        val activity = AppHost.launch().get()
        println("Backend: ${AppHost.backend.url}")
        println("Recipes tab: ${AppHost.visibleTexts(activity.window.decorView)}")
        // The fixed w360dp xhdpi qualifiers give a 720 px wide bitmap (360 dp × 2).
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // The NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(Canvas(bitmap))
        // Throws when the target folder does not exist.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.findViewById<BottomNavigationView>(R.id.activity_main_navigation)!!.selectedItemId = R.id.oils
        AppHost.idle()
        val oils = activity.findViewById<RecyclerView>(R.id.oil_list_fragment_recycler_view)!!
        println("Oils tab: ${oils.adapter?.itemCount} oils: ${AppHost.visibleTexts(oils)}")
    }
}

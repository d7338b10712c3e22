/*
 * Lists every Room returned by an Amplify API query, sorted by name, with a navigation drawer for
 * other actions. onCreate wires the toolbar and drawer listeners, shows the progress bar, then
 * starts the query. Its callbacks hop to the UI thread to attach a RoomsAdapter or show an error
 * toast, hiding the progress bar in both cases. The drawer menu opens the colours list, shares a
 * store link as plain text, or opens the app's store page.
 */
package com.jalvorio.decoration.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.api.graphql.model.ModelQuery
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.Room
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.jalvorio.decoration.R
import com.jalvorio.decoration.adapters.RoomsAdapter
import com.jalvorio.decoration.utils.LogUtils

class RoomsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rooms)

        initToolbar()
        showProgress()
        fetchRooms()
        initDrawer()
    }

    private fun showProgress() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.recyclerViewRooms).visibility = View.GONE
    }

    fun hideProgress() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerViewRooms).visibility = View.VISIBLE
    }

    private fun initToolbar() {
        findViewById<MaterialToolbar>(R.id.topAppBar).setNavigationOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                // The toolbar's navigation icon opens the drawer from the start edge, the left
                // side in left-to-right layouts.
                findViewById<DrawerLayout>(R.id.navDrawer).openDrawer(Gravity.START)
            }
        })

        findViewById<NavigationView>(R.id.navigation).setNavigationItemSelectedListener(object :
            NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // The drawer is closed for every selection, including ids this handler does not
                // recognise and returns false for.
                findViewById<DrawerLayout>(R.id.navDrawer).closeDrawer(Gravity.START)

                // Returning true marks the item as handled and shown as selected; false leaves it
                // unselected.
                return when (item.itemId) {
                    R.id.colors -> {
                        startActivity(Intent(this@RoomsActivity, ColorsListActivity::class.java))
                        true
                    }
                    R.id.share -> {
                        try {
                            // ACTION_SEND with type text/plain lets the user pick any app that
                            // accepts shared text; an exception while starting it is caught, and
                            // the item still counts as handled.
                            val shareIntent = Intent()
                            shareIntent.action = Intent.ACTION_SEND
                            shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                "I found an app which has wonderful ideas. You can also download it from here: https://play.google.com/store/apps/details?id=com.jalvorio.decoration"
                            )
                            shareIntent.type = "text/plain"
                            startActivity(shareIntent)
                        } catch (e: Exception) {
                        }
                        true
                    }
                    R.id.rate_us -> {
                        // The market: scheme opens the store app directly; if no activity can
                        // handle it, ActivityNotFoundException leads to the same page over https
                        // instead.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + this@RoomsActivity.packageName)
                                )
                            )
                        } catch (anfe: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + this@RoomsActivity.packageName)
                                )
                            )
                        }
                        true
                    }
                    else -> false
                }
            }
        })
    }

    private fun fetchRooms() {
        Amplify.API.query("decorationAppApi",
            ModelQuery.list(Room::class.java),
            { response ->
                val roomList: ArrayList<Room> = ArrayList<Room>()

                for (room in response.data) {
                    roomList.add(room)
                }

                // The query callback runs off the main thread, so view work is posted with
                // runOnUiThread.
                runOnUiThread {
                    // sortedBy returns a new list ordered by case-sensitive String comparison:
                    // Zen, attic and Bath come out as Bath, Zen, attic, since capitals sort before
                    // lowercase letters.
                    initAdapter(roomList.sortedBy { it.name })
                    hideProgress()
                }
            },
            { error ->
                LogUtils.info("aws-tag", "Query failure", error)
                // The progress bar is hidden on failure as well, revealing the empty list behind
                // the short toast.
                runOnUiThread {
                    hideProgress()
                    Toast.makeText(this, "Unable to load rooms", Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    /**
     * The list arrives already sorted; setHasFixedSize tells the RecyclerView that adapter changes
     * do not alter its own size, so it can skip a full relayout.
     */
    fun initAdapter(roomList: List<Room>) {
        findViewById<RecyclerView>(R.id.recyclerViewRooms).setHasFixedSize(true)
        val adapter = RoomsAdapter(roomList)
        findViewById<RecyclerView>(R.id.recyclerViewRooms).adapter = adapter
    }

    private fun initDrawer() {

    }

}

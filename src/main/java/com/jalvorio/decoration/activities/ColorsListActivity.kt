package com.jalvorio.decoration.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalvorio.decoration.fragments.ColorsFragment

/**
 * Shows the wall colour tabs on their own, for the drawer's Colors item.
 */
class ColorsListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ColorsFragment())
                .commit()
        }
    }
}

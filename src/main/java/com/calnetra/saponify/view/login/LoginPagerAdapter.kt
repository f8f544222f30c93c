/*
 * Supplies the two login tabs: sign-in at position 0 and sign-up at position 1, both built with
 * the same source string. The page list is created lazily, once per adapter. Titles are
 * upper-cased with the default locale, and any position above 1 gets no title.
 */
package com.calnetra.saponify.view.login

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.calnetra.saponify.R
import com.calnetra.saponify.view.common.BaseFragment
import java.util.Locale

class LoginPagerAdapter(
    private val source: String?,
    private val context: Context,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments: List<BaseFragment> by lazy {
        listOf(
            SignInFragment.newInstance(source),
            SignUpFragment.newInstance(source)
        )
    }

    override fun getCount(): Int = fragments.size

    /**
     * Each position returns the same cached fragment instance from the lazy list.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.sign_in).uppercase(Locale.getDefault())
            1 -> context.getString(R.string.sign_up).uppercase(Locale.getDefault())
            else -> null
        }
    }
}

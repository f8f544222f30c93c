/*
 * Hosts the sign-in and sign-up pages in a tabbed pager. The source string given to newInstance is
 * stored in the fragment arguments, so it survives recreation. It is then handed to
 * LoginPagerAdapter, which passes it to both pages.
 */
package com.calnetra.saponify.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calnetra.saponify.databinding.FragmentLoginBinding
import com.calnetra.saponify.view.common.BaseFragment
import com.calnetra.saponify.view.common.onDestroyNullable

class LoginFragment : BaseFragment() {

    companion object {
        val TAG: String = LoginFragment::class.java.simpleName

        private const val SOURCE_EXTRA = "SOURCE_EXTRA"
        const val OLD_APP_SYNC = "OLD_APP_SYNC"

        fun newInstance(source: String?) = LoginFragment().apply {
            this.arguments = Bundle().apply {
                putString(SOURCE_EXTRA, source)
            }
        }
    }

    private var viewBinding: FragmentLoginBinding by onDestroyNullable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentLoginBinding.inflate(layoutInflater, container, false)

        // The pages are managed by childFragmentManager, so they belong to this fragment rather
        // than to the activity.
        viewBinding.fragmentLoginViewPager.adapter = LoginPagerAdapter(
            arguments?.getString(SOURCE_EXTRA),
            requireContext(),
            childFragmentManager
        )

        // The tab labels come from the adapter's getPageTitle.
        viewBinding.fragmentLoginTabLayout.setupWithViewPager(viewBinding.fragmentLoginViewPager)

        return viewBinding.root
    }
}

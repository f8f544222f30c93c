/*
 * Bottom sheet listing the shops that sell one oil. getInstance stores the oil id and title in
 * arguments, and onCreateView checks them before building the view. It then creates an
 * OilLinksViewModel through its factory, with a repository over the oils DAO. The list is refilled
 * each time the links LiveData emits, and tapping a row tracks the click and opens the link.
 */
package com.calnetra.saponify.view.oil.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calnetra.saponify.data.db.RecipeDatabase
import com.calnetra.saponify.data.db.RecipeRepository
import com.calnetra.saponify.data.models.OilLinksModel
import com.calnetra.saponify.databinding.FragmentOilLinksBinding
import com.calnetra.saponify.databinding.OilLinkViewBinding
import com.calnetra.saponify.network.NetworkHelper
import com.calnetra.saponify.view.adjustBottomSheetHeight
import com.calnetra.saponify.view.common.onDestroyNullable
import com.calnetra.saponify.view.oil.OilTracker
import com.calnetra.saponify.view.openBrowser
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet with the shops that sell an oil; a row opens the shop's page.
 */
class OilLinksFragment : BottomSheetDialogFragment() {

  companion object {
    /**
     * Use this instead of the constructor: the fragment reads both values back from arguments,
     * which are kept when the fragment is recreated.
     */
    fun getInstance(oilId: String, oilTitle: String): OilLinksFragment {
      val fragment = OilLinksFragment()
      fragment.arguments = Bundle().apply {
        putString(OIL_ID_EXTRAS, oilId)
        putString(OIL_TITLE_EXTRAS, oilTitle)
      }
      return fragment
    }

    private const val OIL_ID_EXTRAS = "OIL_ID_EXTRAS"
    private const val OIL_TITLE_EXTRAS = "OIL_TITLE_EXTRAS"
  }

  private var viewBinding: FragmentOilLinksBinding by onDestroyNullable()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val oilId = arguments?.getString(OIL_ID_EXTRAS)
    val oilTitle = arguments?.getString(OIL_TITLE_EXTRAS)
    // A missing or blank id or title is tracked and closes the sheet; returning null creates no
    // view.
    if (oilId.isNullOrBlank() || oilTitle.isNullOrBlank()) {
      OilTracker.trackOilLinksIdOrTitleIsNullOrBlank()
      dismiss()
      return null
    }
    OilTracker.trackOilLinksScreenOpen(oilId)

    viewBinding = FragmentOilLinksBinding.inflate(layoutInflater, container, false)
    // ViewModelProvider keeps the view model across configuration changes, so the factory
    // arguments are used only when it is first created.
    val viewModel = ViewModelProvider(
      this,
      OilLinksViewModelFactory(
        oilId,
        oilTitle,
        RecipeRepository(RecipeDatabase.getDatabase(requireContext()).oilsDao(), NetworkHelper)
      )
    )[OilLinksViewModel::class.java]

    viewBinding.fragmentOilLinksTitle.text = viewModel.oilName
    viewBinding.fragmentOilLinksRecyclerview.layoutManager = LinearLayoutManager(requireContext())
    // Each emission builds a new adapter over the whole list; an empty list is tracked and shows
    // no rows.
    viewModel.links.observe(viewLifecycleOwner) { links ->
      if (links.isEmpty()) OilTracker.trackOilsLinkNoLinks()
      viewBinding.fragmentOilLinksRecyclerview.adapter = LinksAdapter(links) { link ->
        OilTracker.trackOilLinkClicked(oilId, link.url)
        // Goes through openBrowser, so if nothing on the device handles the URL the tap does
        // nothing.
        requireActivity().openBrowser(link.url)
      }
    }
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Run once the view exists, so the sheet opens fully expanded when shown.
    dialog?.adjustBottomSheetHeight()
  }

  private class LinksAdapter(
    private val links: List<OilLinksModel>,
    private val onLinkClicked: (OilLinksModel) -> Unit
  ) : RecyclerView.Adapter<LinksAdapter.LinkViewHolder>() {

    class LinkViewHolder(val binding: OilLinkViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
      LinkViewHolder(OilLinkViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = links.size

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
      val link = links[position]
      // Title in the form name (shop).
      holder.binding.oilLinkViewTitle.text = "${link.name} (${link.shop})"
      // stars is converted to Float, the type the RatingBar takes.
      holder.binding.oilLinkViewRatingbar.rating = link.stars.toFloat()
      // The listener is replaced on every bind, so a recycled row reports the link it now shows.
      holder.binding.root.setOnClickListener { onLinkClicked(link) }
    }
  }
}

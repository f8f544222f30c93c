/*
 * Holds the chosen oil set behind a read-only LiveData, and a null value marks a cleared
 * selection.
 */
package com.calnetra.saponify.view.oil_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calnetra.saponify.data.models.Oil

class SharedRecipeViewModel : ViewModel() {

  private val _selectedOilsLiveData: MutableLiveData<Set<Oil>?> = MutableLiveData()
  val selectedOilsLiveData: LiveData<Set<Oil>?> get() = _selectedOilsLiveData

  fun updateOils(selectedOils: Set<Oil>) {
    // postValue delivers the new set later on the main thread, while reset writes its value at
    // once.
    _selectedOilsLiveData.postValue(selectedOils)
  }

  fun reset() {
    _selectedOilsLiveData.value = null
  }

}

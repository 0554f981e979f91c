package com.quabezo.depc.support.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

/**
 * The text stays empty until setIndex runs once, because the mapping only runs after _index holds
 * a value.
 */
class PageViewModel : ViewModel() {

    // Holds the current section index; observers are notified whenever it changes
    private val _index = MutableLiveData<Int>()

    // Text shown in the view, mapped from the current section index
    val text: LiveData<String> = Transformations.map(_index) {
        "Hello world from section: $it"
    }


    // Sets the section index of this page
    fun setIndex(index: Int) {

        // This let's the data observers know about the updates, on change, the view elements are also updated
        _index.value = index
    }

}

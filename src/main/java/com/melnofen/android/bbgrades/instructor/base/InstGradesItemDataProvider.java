/*
 * Holds the one term whose course cards a grades list shows; the fragment sets and saves it, and
 * the presenter reads it.
 */
package com.melnofen.android.bbgrades.instructor.base;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;

public class InstGradesItemDataProvider extends BaseDataProviderImpl {

  public Term term;

  public InstGradesItemDataProvider(Term term) {
    this.term = term;
  }

  public Term getTerm() {
    return term;
  }

  public void setTerm(Term term) {
    this.term = term;
  }
}

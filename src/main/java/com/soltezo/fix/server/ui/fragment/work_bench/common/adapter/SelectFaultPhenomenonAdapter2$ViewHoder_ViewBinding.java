/*
 * Connects a SelectFaultPhenomenonAdapter2.ViewHoder to its row. The constructor finds the view
 * with id name as a TextView and stores it in nameTv, throwing if it is absent or of another type,
 * and unbind clears it and throws if called twice.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectFaultPhenomenonAdapter2$ViewHoder_ViewBinding implements Unbinder {
   private SelectFaultPhenomenonAdapter2.ViewHoder target;

   public SelectFaultPhenomenonAdapter2$ViewHoder_ViewBinding(SelectFaultPhenomenonAdapter2.ViewHoder target, View source) {
      this.target = target;
      target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
   }

   public void unbind() {
      SelectFaultPhenomenonAdapter2.ViewHoder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.nameTv = null;
      }
   }
}

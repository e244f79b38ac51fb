/*
 * Connects a SelectDeviceAdapter.ViewHoder to its row views. The constructor looks up ten views by
 * id within the row view and assigns them to the holder's fields, and unbind releases them. The
 * holder can be unbound only once; a second call finds the saved holder already null and throws
 * IllegalStateException.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;

public class SelectDeviceAdapter$ViewHoder_ViewBinding implements Unbinder {
   private SelectDeviceAdapter.ViewHoder target;

   public SelectDeviceAdapter$ViewHoder_ViewBinding(SelectDeviceAdapter.ViewHoder target, View source) {
      this.target = target;
      // Every lookup throws, naming the quoted field, when the id is not found in the row or the
      // view has another type, so the row layout must define all ten ids.
      target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
      target.titleClick = Utils.findRequiredViewAsType(source, R.id.i_select_device_title_click, "field 'titleClick'", TextView.class);
      target.title = Utils.findRequiredViewAsType(source, R.id.i_select_device_title, "field 'title'", TextView.class);
      target.selectClick = Utils.findRequiredViewAsType(source, R.id.i_select_device_select_click, "field 'selectClick'", TextView.class);
      target.line1 = Utils.findRequiredViewAsType(source, R.id.i_select_device_c_1_right, "field 'line1'", TextView.class);
      target.line2 = Utils.findRequiredViewAsType(source, R.id.i_select_device_c_2_right, "field 'line2'", TextView.class);
      target.line3 = Utils.findRequiredViewAsType(source, R.id.i_select_device_c_3_right, "field 'line3'", TextView.class);
      target.line4 = Utils.findRequiredViewAsType(source, R.id.i_select_device_c_4_right, "field 'line4'", TextView.class);
      target.selected = Utils.findRequiredViewAsType(source, R.id.i_select_device_selected_im, "field 'selected'", ImageView.class);
      target.selectedColor = Utils.findRequiredViewAsType(source, R.id.i_select_device_selected_color, "field 'selectedColor'", TextView.class);
   }

   public void unbind() {
      SelectDeviceAdapter.ViewHoder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling the saved holder first makes a repeated unbind fail, and nulling each field
         // stops the holder from keeping the row's views.
         this.target = null;
         target.bg = null;
         target.titleClick = null;
         target.title = null;
         target.selectClick = null;
         target.line1 = null;
         target.line2 = null;
         target.line3 = null;
         target.line4 = null;
         target.selected = null;
         target.selectedColor = null;
      }
   }
}

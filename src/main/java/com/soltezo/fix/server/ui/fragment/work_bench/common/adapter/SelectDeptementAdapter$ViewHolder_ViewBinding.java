/*
 * Connects a SelectDeptementAdapter.ViewHolder to the views of its row. The constructor looks up
 * six views by id inside the row view and stores each one in the matching holder field, and unbind
 * later clears them. The constructor must run first, and unbind can run only once, because a
 * second call throws.
 */
package com.soltezo.fix.server.ui.fragment.work_bench.common.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.NameImage;

public class SelectDeptementAdapter$ViewHolder_ViewBinding implements Unbinder {
   private SelectDeptementAdapter.ViewHolder target;

   public SelectDeptementAdapter$ViewHolder_ViewBinding(SelectDeptementAdapter.ViewHolder target, View source) {
      this.target = target;
      // Each lookup fails with an exception naming the quoted field if the id is missing or the
      // view has another type, so the row layout must define all six ids.
      target.checkBox = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_check, "field 'checkBox'", CheckBox.class);
      target.checkBoxLy = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_check_ly, "field 'checkBoxLy'", LinearLayout.class);
      target.nameImage = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_img, "field 'nameImage'", NameImage.class);
      target.name = Utils.findRequiredViewAsType(source, R.id.i_select_right_person_name, "field 'name'", TextView.class);
      target.arr = Utils.findRequiredViewAsType(source, R.id.i_select_right_arr, "field 'arr'", ImageView.class);
      target.quit = Utils.findRequiredViewAsType(source, R.id.i_select_quit_dept, "field 'quit'", TextView.class);
   }

   public void unbind() {
      SelectDeptementAdapter.ViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // The saved holder is cleared before the fields so that any later unbind hits the null
         // check and throws.
         this.target = null;
         target.checkBox = null;
         target.checkBoxLy = null;
         target.nameImage = null;
         target.name = null;
         target.arr = null;
         target.quit = null;
      }
   }
}

/*
 * Binds the one MessageItem view of a message row into MessageListAdapter.ViewHoder by its id and
 * nulls it on unbind. The lookup throws if the id is missing or the view is not a MessageItem. A
 * second unbind throws IllegalStateException.
 */
package com.soltezo.fix.server.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soltezo.fix.server.R;
import com.soltezo.fix.server.ui.view.MessageItem;

public class MessageListAdapter$ViewHoder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHoder target;

  public MessageListAdapter$ViewHoder_ViewBinding(MessageListAdapter.ViewHoder target,
      View source) {
    this.target = target;

    target.messageItem = Utils.findRequiredViewAsType(source, R.id.i_message_item, "field 'messageItem'", MessageItem.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.ViewHoder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageItem = null;
  }
}

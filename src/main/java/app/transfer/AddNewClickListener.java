package app.transfer;

import android.content.Intent;
import android.view.View;

import com.ShareAt.ui.SenderMainActivity;

 public final class AddNewClickListener implements View.OnClickListener {
        public final TransferFragment fragment;

        public AddNewClickListener(TransferFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            // 602 must match the requestCode that TransferFragment.onActivityResult compares before it saves
            // history and restarts the sender service.
            fragment.startActivityForResult(new Intent(fragment.getContext(), SenderMainActivity.class)
                            .putExtra("isAddNew", true),
                    602);
        }
    }

package app.media3;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Makes the request manager for a lifecycle.
 */
public interface RequestManagerFactory {
    RequestManager createRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context);
}

/*
 * Forwards a view click, together with a fixed integer source id, to a Listener so one
 * implementation can tell several click sources apart.
 */
package se.evvinor.pej.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener
{
    final Listener mListener;
    final int mSourceId;
    
    public OnClickListener(final Listener listener, final int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    
    @Override
    public void onClick(final View view) {
        // The listener passed to the constructor receives every click, so it must not be null.
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
    
    public interface Listener
    {
        void _internalCallbackOnClick(final int sourceId, final View view);
    }
}

/*
 * Lists the customer's orders as one text line each in a ListView. The list's empty view doubles
 * as the status line: a sign-in prompt, a loading text or an error. reload runs on view creation
 * and when MainActivity reports a session change or a new order.
 */
package se.belvato.orders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import se.belvato.Constants;
import se.belvato.Session;
import se.belvato.api.PejApi;
import se.evvinor.pej.R;

/**
 * The order list page: the signed-in customer's active orders, then the completed ones.
 */
public class OrderListFragment extends Fragment {

    private ArrayAdapter<String> orders;
    private TextView empty;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.order_list_fragment, container, false);
        ListView list = view.findViewById(R.id.list);
        empty = view.findViewById(R.id.empty);
        orders = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(orders);
        list.setEmptyView(empty);
        reload();
        return view;
    }

    /**
     * Needs onCreateView to have run, since it uses orders and empty.
     */
    public void reload() {
        // Clearing first means a sign-out shows the sign-in prompt at once instead of the previous
        // customer's orders.
        orders.clear();
        String token = Session.getToken(requireContext());
        if (token == null) {
            empty.setText(R.string.orders_log_in);
            return;
        }
        empty.setText(R.string.loading);
        PejApi.orders(token, Constants.LIST_CUSTOMER_ACTIVE_ORDERS_FIELDS, Constants.LIST_CUSTOMER_COMPLETED_ORDERS_FIELDS,
                (result, error) -> {
                    if (!isAdded()) {
                        return;
                    }
                    // Cleared again so that each answer replaces the list instead of adding to it
                    // when two reloads overlap.
                    orders.clear();
                    // On success the empty view's text is blanked, so a customer without orders
                    // sees an empty page.
                    empty.setText(error == null ? null : getString(R.string.orders_failed));
                    if (result != null) {
                        for (JSONObject order : result) {
                            orders.add(getString(R.string.order_row, order.optString("id"), order.optString("status"),
                                    order.optString("total"), order.optString("currency")));
                        }
                    }
                });
    }
}

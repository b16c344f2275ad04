package com.CalriLor.app.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.alarm.multi.ListManagerBinding;

import com.CalriLor.android.R;
import com.CalriLor.app.Nknet914MyApplication;
import com.CalriLor.app.ui.play.Nknet914PlayActivity;
import com.CalriLorLibs.play.Cls0723PlayNode;

import java.util.ArrayList;
import java.util.List;

import lib.core.ui.BaseFragment;

/**
 * Device list tab: the signed-in account's devices (DVRs and cameras; a DVR's channels are not
 * rows of their own) from the platform. Pulling down loads them again; a tap opens live view.
 */
public class Nknet914DeviceListFragment extends BaseFragment {
    public ListManagerBinding binding;
    public final List<Cls0723PlayNode> devices = new ArrayList<>();
    private ArrayAdapter<Cls0723PlayNode> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_list_manager;
    }

    @Override
    public void initView(View view) {
        binding = ListManagerBinding.bind(view);
        adapter = new ArrayAdapter<Cls0723PlayNode>(requireContext(), R.layout.lay_ts0723item_device, R.id.tsid0723_tv_device_name, devices) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.tsid0723_tv_device_name)).setText(getItem(position).getName());
                return row;
            }
        };
        binding.listView.setAdapter(adapter);
        binding.swipeContainer.setOnRefreshListener(this::loadDevices);
        binding.listView.setOnItemClickListener((parent, row, position, id) -> openLiveView(devices.get(position)));
    }

    /** Live view of the device's channels: a DVR's channel nodes, or the camera itself. */
    private void openLiveView(Cls0723PlayNode device) {
        ArrayList<Cls0723PlayNode> channels = new ArrayList<>();
        for (Cls0723PlayNode node : ((Nknet914MyApplication) requireActivity().getApplication()).getPlayNodes()) {
            if (node.getParentId().equals(device.getNodeId())) {
                channels.add(node);
            }
        }
        if (channels.isEmpty()) {
            channels.add(device);
        }
        Nknet914PlayActivity.startWithNodes(requireContext(), channels);
    }

    @Override
    public void initData() {
        loadDevices();
    }

    /** Reloads the node list; when the platform refuses, the old list stays and a message shows. */
    public void loadDevices() {
        Nknet914MyApplication app = (Nknet914MyApplication) requireActivity().getApplication();
        if (!app.reloadPlayNodes()) {
            showMessage(R.string.tsstr0723_device_list_fail);
        }
        devices.clear();
        for (Cls0723PlayNode node : app.getPlayNodes()) {
            if (!node.isCamera() || node.isFullCamera()) {
                devices.add(node);
            }
        }
        adapter.notifyDataSetChanged();
        binding.swipeContainer.setRefreshing(false);
    }
}

/*
 * A fragment that binds two image views with ButterKnife in initView and requires the host it
 * attaches to to implement OnFragmentInteractionListener. onCreate reads two optional string
 * arguments, onAttach stores the host as the listener, and onDetach drops it. Clicks on iv_shifei
 * reach onViewClicked through the generated binding.
 */
package com.zenleno.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenleno.app.R;
import com.zenleno.app.base.BaseFragment;

public class LotusWateringFragment extends BaseFragment {
    @BindView(R.id.iv_shifei)
    ImageView iv_shifei;
    @BindView(R.id.iv_lotus)
    ImageView iv_lotus;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lotus_watering;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values stay null when the keys are absent.
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    protected void initView(View view) {
        // Binding happens here on the view passed in, so the ImageView fields are null until
        // initView runs.
        ButterKnife.bind(this,view);
    }

    @Override
    protected void initListeners() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener interface declares no methods, so this is only a type check: attaching to
        // any other host throws at once.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment holds no reference to the old host.
        mListener = null;
    }



    @OnClick({R.id.iv_shifei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shifei:
                break;
        }
    }







    /**
     * This interface must be implemented by the context this
     * fragment is attached to.
     */
    public interface OnFragmentInteractionListener {


    }
}

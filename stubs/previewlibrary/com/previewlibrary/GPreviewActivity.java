// Stand-in for previewlibrary's preview screen: pages through the images (one fragment each, loaded by the
// ZoomMediaLoader's loader), shows "n/N", and closes on a single tap or a drag down when those are enabled.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.Locale;

public class GPreviewActivity extends FragmentActivity {

    static final String KEY_IMAGE_PATHS = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_DRAG = "isDrag";
    static final String KEY_TYPE = "type";

    private ArrayList<IThumbViewInfo> imgUrls;
    private ViewPager viewPager;
    private TextView indicator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgUrls = getIntent().getParcelableArrayListExtra(KEY_IMAGE_PATHS);
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        final boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        final boolean drag = getIntent().getBooleanExtra(KEY_DRAG, false);
        int position = Math.max(0, Math.min(getIntent().getIntExtra(KEY_POSITION, 0), imgUrls.size() - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(this);
        viewPager.setId(View.generateViewId());
        root.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        indicator.setVisibility(getIntent().getSerializableExtra(KEY_TYPE) == GPreviewBuilder.IndicatorType.Number
                ? View.VISIBLE : View.GONE);
        setContentView(root);

        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return PhotoFragment.newInstance(imgUrls.get(i), singleFling, drag);
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }
        });
        viewPager.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        indicator.setText(String.format(Locale.ROOT, "%d/%d", position + 1, imgUrls.size()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
    }

    /**
     * One page: the image, a progress spinner until the loader reports, the tap and drag gestures.
     */
    public static class PhotoFragment extends Fragment {

        private static final String KEY_INFO = "info";

        static PhotoFragment newInstance(IThumbViewInfo info, boolean singleFling, boolean drag) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putParcelable(KEY_INFO, info);
            args.putBoolean(KEY_SINGLE_FLING, singleFling);
            args.putBoolean(KEY_DRAG, drag);
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            final FrameLayout page = new FrameLayout(inflater.getContext());
            final ImageView imageView = new ImageView(inflater.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
            final ProgressBar progress = new ProgressBar(inflater.getContext());
            page.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

            Bundle args = requireArguments();
            IThumbViewInfo info = args.getParcelable(KEY_INFO);
            String url = info == null ? null : info.getUrl();
            MySimpleTarget target = new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                    progress.setVisibility(View.GONE);
                    if (errorDrawable != null) {
                        imageView.setImageDrawable(errorDrawable);
                    }
                }
            };
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (url != null && url.toLowerCase(Locale.ROOT).endsWith(".gif")) {
                loader.displayGifImage(this, url, imageView, target);
            } else {
                loader.displayImage(this, url, imageView, target);
            }
            page.setOnTouchListener(new GestureListener(imageView,
                    args.getBoolean(KEY_SINGLE_FLING), args.getBoolean(KEY_DRAG)));
            return page;
        }

        @Override
        public void onStop() {
            super.onStop();
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
        }

        /** a tap (no movement) and a vertical drag on the page; ViewPager still takes horizontal swipes */
        private class GestureListener implements View.OnTouchListener {
            private final View image;
            private final boolean singleFling;
            private final boolean drag;
            private float downX;
            private float downY;
            private boolean moved;

            GestureListener(View image, boolean singleFling, boolean drag) {
                this.image = image;
                this.singleFling = singleFling;
                this.drag = drag;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                float dy = event.getY() - downY;
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        moved = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(event.getX() - downX) > slop || Math.abs(dy) > slop) {
                            moved = true;
                        }
                        if (drag && dy > 0) {
                            image.setTranslationY(dy);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            if (singleFling) {
                                requireActivity().finish();
                            }
                        } else if (drag && dy > v.getHeight() / 4f) {
                            requireActivity().finish();
                        } else {
                            image.animate().translationY(0).start();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        image.animate().translationY(0).start();
                        return true;
                    default:
                        return false;
                }
            }
        }
    }
}

/*
 * Image view that can play a GIF decoded with android.graphics.Movie, and otherwise draws like a
 * normal image view. setGif decodes the stream, sets the view's size and marks the first frame for
 * drawing. startGif and pauseGif switch isPlaying. While playing, onDraw draws the frame for the
 * elapsed time and calls invalidate to schedule the next one. A pause stores the current frame
 * time in pausePage; resuming continues from it, and running past the end resets to frame 0 and
 * stops.
 */
package com.gallevan.qianliyan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.Log;

import java.io.InputStream;

// 支持gif动画
public class GifImageView extends AppCompatImageView {
    private Movie movie;// 电影，此对象当前仅支持作为GIF格式资源
    private boolean isPlaying = false;// 是否正在播放
    /**
     * Size reported from onMeasure whenever a Movie is set; filled by setGif or setWithAndHeight.
     */
    private int with = 0;// 动画的宽

    private int height = 0;// 动画的高

    private long currentTime = 0;// 绘制开始时间
    private long preTime = 0;// 上次绘制开始的事件--播放时间
    private boolean haveGif = false;//是否有Gif

    /**
     * Time offset in milliseconds into the GIF, added to elapsed time after a resume; reset to 0
     * when playback ends.
     */
    private long pausePage = 0;//暂停的页数
    private long currentPage = 0;//当前播放页
    /**
     * Set by setGif and at the end of playback, so the next draw shows time 0 once and then clears
     * the flag.
     */
    private boolean is_init=false;//是否需要重新初始化，即是否需要重新播放

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(!haveGif) {//没有gif，直接调父类onDraw
            super.onDraw(canvas);
            return;
        }
        if(null!=movie) {
            // A freshly set or just-finished GIF shows its first frame and returns without
            // invalidate, so no further frames are scheduled from this draw.
            if(is_init){
                movie.setTime(0);
                movie.draw(canvas, 0, 0);
                is_init=false;
                return;
            }
            // Each playing frame calls invalidate, which keeps drawing until playMovie reports the
            // end.
            if (isPlaying) {// 是否正在播放
                boolean isSuccess = playMovie(canvas);// 播放
                if (!isSuccess) {// 播放失败
                    pausePage=0;
                    currentPage=0;
                    isPlaying = false;
                    is_init=true;//播放失败，此时说明播放完成
                }
                invalidate();// 刷新一次

            } else {// 非播放状态
                //此时不用自动刷新
                playMovie(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(null!=movie) {
            // Uses the stored size and ignores the parent's measure specs.
            setMeasuredDimension(with, height);// 设置控件大小
        }else {//说明非gif文件
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void startGif() {
        if (isPlaying) {
            return;
        }
        isPlaying = true;
        // Clearing preTime makes playMovie restart its clock at the next draw, so elapsed time
        // counts from the resume. pausePage supplies the earlier progress.
        preTime = 0;// 从暂停的页重新计时
        invalidate();
    }

    public void pauseGif() {
        if (!isPlaying) {
            return;
        }
        isPlaying = false;
        // currentPage holds the last drawn frame time, so the pause holds on that frame.
        pausePage = currentPage;// 记录暂停的页
        invalidate();
    }

    // --------播放GIF------------
    public boolean playMovie(Canvas canvas) {
        if (!isPlaying) {// 暂停时停在暂停的页
            movie.setTime((int) pausePage);
            movie.draw(canvas, 0, 0);
            return true;
        }
        // 计算上次播放结束到此刻的时间间隔，即计算应该在gif时间轴的位置
        currentTime = SystemClock.uptimeMillis();
        // The first playing draw after start or resume sets the zero point of the clock.
        if (0 == preTime) {
            preTime = currentTime;
        }
        // Movie应该移动到的位置
        int movieTime = movie.duration() > 0 ? (int) ((currentTime - preTime) % movie.duration()) : 0;
        // Example: pausePage 400 and 700 ms elapsed gives 1100, which is at least 1000, so
        // playback ends. With pausePage 0 the modulo keeps the value under the duration and the
        // GIF keeps looping. A zero-duration GIF ends on its first playing draw.
        movieTime = (int) (movieTime + pausePage);//加上暂停的页
        // 超出gif文件长度
        if (movieTime >= movie.duration()) {
            return false;
        }
        currentPage = movieTime;
        movie.setTime(movieTime);
        movie.draw(canvas, 0, 0);
        return true;
    }

    /**
     * 设置图像数据
     * <p/>
     * 重新设置动画宽高，并请求重绘
     * @param inputSteam 图像数据流
     * @throws NullPointerException 数据流为空
     *
     */
    public void setGif(InputStream inputSteam) throws NullPointerException {
        if (inputSteam == null) {
            throw new NullPointerException("no find inputSteam");
        }
        this.movie = Movie.decodeStream(inputSteam);
        if (null != movie) {// 数据流允许成功解析成电影资源
            haveGif = true;// 标记允许播放
            // The same stream is also passed to BitmapFactory, only to read its size; if that
            // returns null, the Movie's own size is used.
            Bitmap tempB = BitmapFactory.decodeStream(inputSteam);

            if (tempB != null) {
                with = tempB.getWidth();
                height = tempB.getHeight();

                Log.e("with=" + with + ",height=" + height,
                        "...........");
                // Only the dimensions were needed, so the bitmap's pixels are released at once.
                tempB.recycle();

            } else {
                Log.e("bitmap=null", "..............");
                with = movie.width();
                height = movie.height();
            }
            haveGif = true;// 将播放标记置位
            is_init=true;//以为重新设了Gif，此时要初始化播放
            // Makes onMeasure run again, so the view takes on the new GIF size.
            requestLayout();// 重新请求布局调用OnMeasure(..)
        }
    }

    //设置宽高
    public void setWithAndHeight(int with, int height) {
        // Changes only the stored size; it does not request layout, so it applies from the next
        // measure pass.
        this.with = with;
        this.height = height;
    }

}

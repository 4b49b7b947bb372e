/*
 * Fetches the H5 payment page address and downloads a poster image for an IPayOnlineView.
 * getPayOnlineUrl passes the request map to PayOnlineModel and hands the returned bean to the
 * view. downLoadPoster streams the poster body through writeResponseBodyToDisk into a file named
 * by the caller in the app's external files directory, then decodes that same path into a Bitmap
 * for the view. The view and model are set once in the constructor and shared by both requests.
 */
package com.fenlelia.ikindergarten.presenter.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenlelia.ikindergarten.base.BasePresenter;
import com.fenlelia.ikindergarten.bean.home.PayOnlineBean;
import com.fenlelia.ikindergarten.global.Global;
import com.fenlelia.ikindergarten.model.home.PayOnlineModel;
import com.fenlelia.ikindergarten.utils.LogUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.view.home.impl.IPayOnlineView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.ResponseBody;

public class PayOnlinePresenter extends BasePresenter<IPayOnlineView>
{
	private IPayOnlineView payOnlineView;
	private PayOnlineModel payOnlineModel;
	
	public PayOnlinePresenter(IPayOnlineView payOnlineView)
	{
		this.payOnlineView = payOnlineView;
		payOnlineModel = new PayOnlineModel();
	}
	
	//获取H5url
	public void getPayOnlineUrl(Map<String, Object> map)
	{
		// A failed url request reaches no view callback; the user is told by a toast.
		payOnlineModel.getUrl(map).subscribe(new Observer<PayOnlineBean>()
		{
			@Override
			public void onSubscribe(Disposable d)
			{
			
			}
			
			@Override
			public void onNext(PayOnlineBean bean)
			{
				payOnlineView.getPayOnlineUrlSuccess(bean);
			}
			
			@Override
			public void onError(Throwable e)
			{
				ToastUtil.getInstance().showToast("请检查网络重试");
			}
			
			@Override
			public void onComplete()
			{
			
			}
		});
	}
	
	//下载海报
	public void downLoadPoster(final String posterUrl, final String fileName)
	{
		// The download is subscribed on a new thread, but map comes after observeOn, so the disk
		// write and the decode run on the main thread just before onNext.
		payOnlineModel.downLoadFile(posterUrl).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).map(new Function<ResponseBody, Bitmap>()
		{
			@Override
			public Bitmap apply(ResponseBody responseBody) throws Exception
			{
				boolean writtenDisk = writeResponseBodyToDisk(responseBody, fileName, posterUrl);
				// The path must match the one built in writeResponseBodyToDisk, or the decode
				// reads a different file from the one just written.
				return writtenDisk ? BitmapFactory.decodeFile(Global.getInstance().getExternalFilesDir(null) + File.separator + fileName) : null;
			}
		}).subscribe(new Observer<Bitmap>()
		{
			@Override
			public void onSubscribe(Disposable d)
			{
			
			}
			
			@Override
			public void onNext(Bitmap bitmap)
			{
				payOnlineView.downLoadPosterSuccess(bitmap);
			}
			
			@Override
			public void onError(Throwable e)
			{
				// A failed download, or the mapper's null for a file not written or not an image.
				payOnlineView.downLoadPosterSuccess(null);
			}
			
			@Override
			public void onComplete()
			{
			
			}
		});
	}
	
	
	//保存图片到应用外部文件目录，成功返回true
	private boolean writeResponseBodyToDisk(ResponseBody body, String fileName, String downLoadUrl)
	{
		try
		{
			// FileOutputStream below creates or overwrites this file, so a second download with
			// the same fileName replaces the first.
			File file = new File(Global.getInstance().getExternalFilesDir(null) + File.separator + fileName);
			LogUtils.d("文件的保存地址为：", Global.getInstance().getExternalFilesDir(null) + File.separator + fileName);
			
			InputStream inputStream = null;
			OutputStream outputStream = null;
			
			try
			{
				// Copies in 4096-byte chunks; for example a 10000-byte body could arrive as reads
				// of 4096, 4096 and 1808, then -1 ends the loop.
				byte[] fileReader = new byte[4096];
				
				long fileSize = body.contentLength();
				long fileSizeDownloaded = 0;
				
				inputStream = body.byteStream();
				outputStream = new FileOutputStream(file);
				
				while (true)
				{
					int read = inputStream.read(fileReader);
					
					if (read == -1)
					{
						break;
					}
					
					outputStream.write(fileReader, 0, read);
					
					fileSizeDownloaded += read;
					
					// Percentage of bytes so far over contentLength, for example 4096 of 8192 logs
					// 50.
					LogUtils.d("writeResponseBodyToDisk", "file download: " + fileSizeDownloaded * 100 / fileSize);
					LogUtils.d("writeResponseBodyToDisk", "file download: " + fileSizeDownloaded + " of " + fileSize);
				}
				
				outputStream.flush();
				
				// The finally block still runs, and if a close there throws, the outer catch turns
				// this true into false.
				return true;
			}
			catch (IOException e)
			{
				// A read or write failed; the partly written file is left on disk.
				return false;
			}
			finally
			{
				if (inputStream != null)
				{
					inputStream.close();
				}
				
				if (outputStream != null)
				{
					outputStream.close();
				}
			}
		}
		catch (IOException e)
		{
			return false;
		}
	}
}

/*
 * Shrinks an image file into a new JPEG in the external storage root and returns its path, or the
 * original path on failure. The file's size is read first, a downsampling factor aiming at about
 * 800x800 is derived from it, and the image is decoded at 16-bit colour and encoded at quality 50.
 */
package com.welmenix.goldust.global;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public enum BitmapUtils{
	INSTANCE;

	/**
	 * 压缩图片并保存到外部存储，返回压缩后文件的路径，压缩失败时返回原路径
	 * @param pathName 原图片路径
	 * @return 压缩后图片路径或原路径
	 */
	public String compress(String pathName){
			String name = Environment.getExternalStorageDirectory()+"/"+System.currentTimeMillis()+".jpg";
			boolean b = false;
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(name);
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Bounds-only decode fills outWidth and outHeight without loading pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(pathName, options);
				options.inJustDecodeBounds = false;
				options.inSampleSize  = caculateInSampleSize(options,800,800);
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				// A null result from an undecodable file makes compress throw, so b stays false.
				Bitmap b1 = BitmapFactory.decodeFile(pathName,options);
				b = b1.compress(Bitmap.CompressFormat.JPEG, 50, out);
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				
			}
			// Removes the partial output so failures leave no file behind.
			if (!b) {
				new File(name).delete();
			}
			return b ? name :pathName;
	}

	/**
	 * 得到最适合的压缩后的采样率
	 * @param options 已读取尺寸的解码参数
	 * @param reqWidth 目标宽度
	 * @param reqHeight 目标高度
	 * @return 采样率
	 */
	private int caculateInSampleSize(BitmapFactory.Options options,int reqWidth,int reqHeight){
		int width = options.outWidth;
		int height = options.outHeight;
		int inSampleSize = 1;
		if(width > reqWidth || height >reqHeight){
			// For 3000x2000, the ratios are 4 and 3 (2.5 rounds up), so the factor is 4.
			int widthRadio = Math.round(width* 1.0f/reqWidth);
         	int heightRadio = Math.round(height* 1.0f/reqHeight);
			inSampleSize = Math.max(widthRadio,heightRadio);
		}
		return inSampleSize;
	}
	
}

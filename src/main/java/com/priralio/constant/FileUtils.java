/*
 * Manages the app's working folders under external storage: it creates folders and files there,
 * copies bundled assets out once, writes and appends text, lists, sizes and hashes files, and
 * parses the ECU configuration XML into EcuInitInformation, EcuId, EcuData and EcuDtc objects.
 * Methods that use the folder constants add the external storage directory in front of them at
 * call time, while ecuSavePah and dataStreamSavePaht fix that prefix once, when the class loads.
 * makeFilePath creates the root folder before the target folder, so the methods that write get
 * their folders first. The XML readers each take one section of the parsed document, and
 * ReadEcuConfigFromXml runs them in a fixed order and only logs what they return.
 */
package com.priralio.constant;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.priralio.ecu.EcuData;
import com.priralio.ecu.EcuDtc;
import com.priralio.ecu.EcuId;
import com.priralio.ecu.EcuInitInformation;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class FileUtils {
    /**
     * Length of an MD5 digest written as hex, 16 bytes at two digits each; getFileMD5 left-pads
     * its result to this width.
     */
    public final static int MD5_BIT=32;
    public final static int SUBRECORDITEM=19;
	 public final static String FILE="/QCFile";
     /**
      * Each folder constant starts with the root FILE and ends with a slash, so a file name can be
      * appended directly, as in filePath + fileName.
      */
     public final static String filePath="/QCFile/Data/";
     public final static String flashPath="/QCFile/Flash/";
     public final static String conPath="/QCFile/Config/";
     public final static String picPath="/QCFile/Image/";
     public final static String dataStreamPath="/QCFile/dataStream/";
  /**
   * Resolved once when the class loads, so this holds an absolute path, unlike the relative folder
   * constants above.
   */
  public final static String ecuSavePah=Environment.getExternalStorageDirectory()+flashPath;
	 public final static String tempfile="temp0000";
	 public final static String  dataStreamSavePaht=Environment.getExternalStorageDirectory()+dataStreamPath;
	 /**
	  * Creates the root QCFile folder, then the given folder, each with a single-level mkdir, so
	  * the given path must be a direct child of the root or of another existing folder. A failed
	  * mkdir returns false and is not reported, so a missing folder shows up only later, when
	  * creating a file inside it fails.
	  */
	 private static void makeRootDirectory(String filePath) {
		   File file = null;
		    File rootfile=null;
		   File fPath=Environment.getExternalStorageDirectory();
		    Log.v("TT", "filePath====>"+filePath);
		   try {
			   rootfile=new File(fPath+FILE);
			   if(!rootfile.exists()){
				   rootfile.mkdir();
			   }
		   } catch (Exception e) { 
			  Log.v("TT", ""+e);
		   }
		   try{
			   file = new File(filePath);
			   if (!file.exists()) {
				   file.mkdir();
			   }
		   }catch(Exception e){
			   Log.v("TT", ""+e);
		   }
		
		  }
	 /**
	  * Makes sure the folder exists and creates an empty file if none is there, returning the File
	  * either way. filePath must end with a separator because it is joined to fileName without
	  * one. If createNewFile throws, the stack trace is printed and the File is still returned,
	  * though it may not exist.
	  */
	 public static File makeFilePath(String filePath, String fileName) {
	    File file = null;
	    makeRootDirectory(filePath);
	    try {
	      file = new File(filePath + fileName);
	    	  
	      if (!file.exists()) {
	        file.createNewFile();
	      }
	     
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    return file;
	  }

	  /**
	   * Overwrites the named file in the Data folder with strcontent, because FileWriter with
	   * append false truncates any earlier content. Errors are logged, not thrown.
	   */
	  public void writeTxtToFile(String strcontent, String fileName) {
		  
	    //生成文件夹之后，再生成文件，不然会出错
		  File fPath = Environment.getExternalStorageDirectory();
	    String strFilePath = fPath+filePath + fileName;
	    
	    // Creates the folder and an empty file first; the exists check below is a second guard
	    // that also creates any missing parent folders with mkdirs.
	    makeFilePath(fPath+filePath, fileName);
	    
	    Log.v("TT", strFilePath);
	   
	    try {
	      File file = new File(strFilePath);
	      if (!file.exists()) {
	    	  Log.v("TT", "Create the file:" + strFilePath);
	        file.getParentFile().mkdirs();
	        file.createNewFile();
	      }
	      // FileWriter encodes with the platform default charset, unlike writeFile, which writes
	      // UTF-8.
	      BufferedWriter wf = new BufferedWriter(new FileWriter(strFilePath,false));
	      try {
	        wf.write(strcontent);
	      
	      } finally {
	        wf.close();
	      }
	    } catch (Exception e) {
	      Log.e("TestFile", "Error on write File:" + e);
	    }
	  }
	  /**
	   * Copies the asset named fileName out of the APK into the folder filePath under external
	   * storage, but only when no file is there yet, so an existing copy, even an edited one, is
	   * kept. This filePath parameter hides the Data-folder constant, so the caller chooses the
	   * folder. On any failure the partly written or empty target is deleted, so the next call
	   * tries the copy again.
	   */
	  public static void writeTxtToFile(Context ct,String filePath, String fileName) {
		  
		    //生成文件夹之后，再生成文件，不然会出错
			  File fPath = Environment.getExternalStorageDirectory();
		    String strFilePath = fPath+filePath + fileName;
		    
		    
		   
		    try {
		      File file = new File(strFilePath);
		      if(file.exists()){
		    	  Log.d("FileUtils", "文件存在,路径:" + strFilePath);
		      }else{
		    	  makeFilePath(fPath+filePath, fileName);
		    	  
		    	  //写入APK包里的ECU数据文件
		    	  OutputStream out = null;
		    	  // The asset name must match fileName exactly. A missing asset throws before the
		    	  // output stream opens; the failure is logged and the file is removed.
		    	  InputStream in = ct.getAssets().open(fileName);
			      try {
			      out = new FileOutputStream(file);
			      // Copies in 1 KB chunks. read returns -1 only at end of stream, and only the
			      // count actually read is written, so a short last chunk adds no extra bytes.
			      byte[] buffer = new byte[1024];
			      int read;
			      while((read = in.read(buffer)) != -1){
			        out.write(buffer, 0, read);
			      }
			      out.flush();
			      } finally {
			      in.close();
			      if (out != null) {
			        out.close();
			      }
			      }
		    	   
			    	  Log.d("FileUtils", "写入成功");
		      }
		    } catch (Exception e) {
		    	
		    	  Log.d("FileUtils", "写入失败:"+e.getMessage());
		    	  new File(strFilePath).delete();
		     
		    }
		  }
      /**
       * Deletes the path only when it names a regular file; folders and missing paths are left
       * alone, and the result of delete is not checked.
       */
      public void delFileEx(String filePathFullName) {
    	  
    	    File myDelFile = new File(filePathFullName);
    	    if (myDelFile.isFile()) {
    			myDelFile.delete();
    	    }
    	}

	  // 用来读取 /sdcard/QCFile/Data/目录下所有文件名并储存到List中
	  public List<String> ReadAllRecordFile() {
		  // listFiles returns null when the Data folder is missing or cannot be read, and that
		  // case gives an empty list. Subfolder names are included with file names, in no
		  // guaranteed order.
		  File fPath = Environment.getExternalStorageDirectory();
	    List<String> lFileName = new ArrayList<String>();
	    File[] files = new File(fPath+filePath).listFiles();
	    //如果目录下没有文件或文件夹
	    if (files == null) {
	      return lFileName;
	    } 
	    for (File f : files) {
	      lFileName.add(f.getName());
	    }
	    return lFileName;
	  }
	  /**
	   * 
	   * @param head
	   *    文件名称前缀
	   * @return
	   *  返回List
	   */
	  public List<String> ReadRecordFiles(String head) {
		  File fPath = Environment.getExternalStorageDirectory();
		    List<String> lFileName = new ArrayList<String>();
		    File[] files = new File(fPath+filePath).listFiles();
		    //如果目录下没有文件或文件夹
		    if (files == null) {
		      return lFileName;
		    } 
		    for (File f : files) {
		      String fileName=f.getName();
		      // Only the part before the first dot is compared. With head "log", "log.txt" and
		      // "log.1.bak" match, "log1.txt" does not, and a name with no dot matches when it
		      // equals head. A name made only of dots splits into an empty array and is skipped.
		      String[] ss=fileName.split("\\.");
		      if(ss==null||ss.length==0){
		    	  
		      }else if(head.equals(ss[0])){
		    		lFileName.add(fileName);
		    	}   
		    }
		    return lFileName;
		    }
	  
	  
	  /**
	   * Reports whether hexName exists in the Flash folder, creating that folder first; any
	   * exception leaves the result false.
	   */
	  public boolean FindHexFile(String hexName){
		  File path=Environment.getExternalStorageDirectory();
		  File hexFile=null;
		  boolean bFind=false;
		  makeRootDirectory(path+flashPath);
		  try{
			  hexFile=new File(path+flashPath+hexName);
			  if(hexFile.exists()){
				  
				  bFind=true;
			  }	  
		  }catch(Exception e){
			  
		  }
		 
		 return bFind;
	  }

	  
	  
   /**
    * Hashes the string's bytes, encoded in the platform default charset, with MD5 and returns 32
    * lowercase hex digits through byteArrayToHex, or null when MD5 is unavailable.
    */
   private String strMD5(String strfile) throws IOException {
    
    // 摘要流
    DigestInputStream stream = null;
    ByteArrayInputStream bais = new ByteArrayInputStream(strfile.getBytes());
    try {
      // 建立一个md5算法对象
      MessageDigest md = MessageDigest.getInstance("MD5");
      // 生成一个md5加密过滤流
      stream = new DigestInputStream(bais, md);
      // 读取一片长字节流
      byte[] buffer = new byte[256 * 1024];
      // The loop body is empty because DigestInputStream updates the digest as bytes pass through
      // it, so reading to the end is enough to hash everything.
      while (stream.read(buffer) > 0) {
      }
      // 获取最终的MessageDigest
      md = stream.getMessageDigest();
      // 拿到结果，也是字节数组，包含16个元素
      byte[] bMD5 = md.digest();
      return byteArrayToHex(bMD5);
    } catch (NoSuchAlgorithmException ee) {
      return null;
    } finally {
      try {
        stream.close();
      } catch (Exception ee) {}
    }
  }
   /**
    * Returns the lowercase hex MD5 of the file's contents, "" when the file is missing, and null
    * when opening, mapping or hashing throws. The whole file is mapped read-only in one piece, so
    * a file too large for a single FileChannel.map call ends in null.
    */
   public static String getFileMD5(File file) { 
       if (!file.exists()) { 
           return ""; 
       } 
       MessageDigest digest = null; 
       FileInputStream in = null; 
       try { 
           in = new FileInputStream(file); 
           FileChannel ch = in.getChannel(); 
           MappedByteBuffer byteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length()); 
           digest = MessageDigest.getInstance("MD5"); 
           digest.update(byteBuffer); 
           // Signum 1 makes the digest a positive number, so the hex has no minus sign. Leading
           // zero nibbles are dropped: a digest starting 0x0F… prints 31 chars, and leading "0"s
           // restore 32.
           String md5=    new BigInteger(1, digest.digest()).toString(16);
           //BigInteger会把0省略掉，需补全至32位
           while(md5.length()<MD5_BIT)
        	   md5="0"+md5;
           return md5;
       } catch (Exception e) { 
           return null; 
       } finally { 
           try { 
               if (in != null) {
                   in.close(); 
               }
           } catch (IOException e) { 
           } 
       } 
   } 
  /**
   * 转16进制 
   */
  private String byteArrayToHex(byte[] byteArray) {
    String hex = "";
    for (int i = 0; i < byteArray.length; i++) {
      // Masking with 0xff turns a negative byte into 0..255, so toHexString gives at most two
      // digits: byte -1 gives "ff", and byte 10 gives "a", which is padded to "0a".
      String byteHex = Integer.toHexString(byteArray[i] & 0xff);
      if (byteHex.length() == 1) {
        hex = hex + "0" + byteHex;
      } else {
        hex = hex + byteHex;
      }
      if (i < byteArray.length - 1) {
        hex = hex + "";
      }
    }
    return hex;
    }


	
	  
	public FileUtils() {
		super();
	}

   /**
    * Parses VECU.xml in the Config folder and reads its four sections in order, logging each
    * result. I/O, XML and parser-setup errors are printed. A missing section or a non-numeric
    * attribute throws an unchecked exception that leaves this method.
    */
   public void ReadEcuConfigFromXml(String strFileName,Context mContext) {
	    
	    EcuInitInformation ecuInitInformation = null;
	    List<EcuId> ecuIdList = null;
	    List<EcuData> ecuDataList = null;
	    List<EcuDtc> ecuDtcList = null;
	    FileInputStream fis = null;
	    File fPath = Environment.getExternalStorageDirectory();
	    DocumentBuilderFactory factory =DocumentBuilderFactory.newInstance();
	    // 禁止加载外部实体
	    try {
	      // Turning off external general and parameter entities stops the parser from loading
	      // files or URLs that the document refers to. A parser that rejects a feature keeps its
	      // default, and parsing still goes ahead.
	      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
	      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    } catch (ParserConfigurationException e) {
	    }
	    try {
	      DocumentBuilder builder=factory.newDocumentBuilder();
	      fis = new FileInputStream(fPath+conPath+"VECU.xml");
	      Document document=builder.parse(fis);
	      Element root=document.getDocumentElement();
	      ecuInitInformation = ReadEcuInitformation(root,"InitInformation");
	      printEcInfo(ecuInitInformation);
	      ecuIdList = ReadEcuId(root, "EcuIdList");
	      printEcuIDList(ecuIdList);
	      ecuDataList = ReadEcuData(root, "EcuMntSignalList");
	      printEcuDataList(ecuDataList);
	      ecuDtcList = ReadEcuDtc(root, "EcuDtcList");
	      printEcuDtcList(ecuDtcList);
	    } catch (IOException e) {
	        e.printStackTrace();
	    } catch (SAXException e) {
	        e.printStackTrace();
	    } catch (ParserConfigurationException e) {
	        e.printStackTrace();
	    } finally {
	      // fis is still null when opening the file failed, so only a stream that was actually
	      // opened is closed.
	      if (fis != null) {
	        try {
	          fis.close();
	        } catch (IOException e) {
	          e.printStackTrace();
	        }
	      }
	     }
	  }

	  /**
	   * Logs the list size and then each entry's toString at verbose level; the other print
	   * helpers work the same way.
	   */
	  private void printEcuDtcList(List<EcuDtc> ecuDtcList) {
	    Log.v("TT", "ecuDatalist.size()=============>"+ecuDtcList.size());
	    for (int i = 0; i < ecuDtcList.size(); i++) {
	    	  Log.v("TT",""+ecuDtcList.get(i));
	    }
	  }

	  private void printEcuDataList(List<EcuData> ecuDataList) {
	    Log.v("TT","EcuDataList.size()=============>" + ecuDataList.size());
	    for (int i = 0; i < ecuDataList.size(); i++) {
	     Log.v("TT", ""+ecuDataList.get(i));
	    }
	  }

	  private void printEcInfo(EcuInitInformation ecuInitInformation) {
		  Log.v("TT", ""+ecuInitInformation);
	   
	  }

	  /**
	   * getElementsByTagName searches all descendants, so the first element with this name
	   * anywhere under root is used. When there is none, item(0) is null and the next call throws
	   * NullPointerException. Channel and InitType must be decimal integers, or Integer.valueOf
	   * throws NumberFormatException.
	   */
	  private EcuInitInformation ReadEcuInitformation(Element root,
	      String name) {
		  Element initInformationL=(Element)root.getElementsByTagName(name).item(0); 
		  EcuInitInformation ecuInitInformation=new EcuInitInformation();
		  ecuInitInformation.setChannel(Integer.valueOf(initInformationL.getAttribute("Channel")));
		  ecuInitInformation.setInitType(Integer.valueOf(initInformationL.getAttribute("InitType")));
		  ecuInitInformation.setInitParm1(initInformationL.getAttribute("InitParm1"));
		  ecuInitInformation.setInitParm2(initInformationL.getAttribute("InitParm2"));
		  return ecuInitInformation;
	  }
	  /**
	   * Builds one EcuDtc for each EcuDtcItem, in document order. EcuDtc, EcuDtcSpn and EcuDtcFmi
	   * are parsed as decimal integers, and the other attributes are copied as strings.
	   */
	  private List<EcuDtc> ReadEcuDtc(Element root,String name){
		  Element EcuDtcList=(Element)root.getElementsByTagName(name).item(0);
		  NodeList EcuDtcItems=EcuDtcList.getElementsByTagName("EcuDtcItem");
		  List<EcuDtc> dtclist=new ArrayList<EcuDtc>();
		  for(int j=0;j<EcuDtcItems.getLength();j++){
			  Element item=(Element)EcuDtcItems.item(j);
			  EcuDtc ecuDtc=new EcuDtc();
			  ecuDtc.setEcuDtcNumber(Integer.valueOf(item.getAttribute("EcuDtc")));
			  ecuDtc.setEcuDtcEnDescription(item.getAttribute("EcuDtcEnDescription"));
			  ecuDtc.setEcuDtcCnDescription(item.getAttribute("EcuDtcCnDescription"));
			  ecuDtc.setEcuDtcSpn(Integer.valueOf(item.getAttribute("EcuDtcSpn")));
			  ecuDtc.setEcuDtcFmi(Integer.valueOf(item.getAttribute("EcuDtcFmi")));
			  ecuDtc.setEcuDtcObdInfo(item.getAttribute("EcuDtcObdInfo"));
			  ecuDtc.setEcuDtcFrzFrameName(item.getAttribute("EcuDtcFrzFrameName"));
			  ecuDtc.setEcuDtCDataEx(item.getAttribute("EcuDtCDataEx"));
			  ecuDtc.setEcuDtcAdivceFileName(item.getAttribute("EcuDtcAdivceFileName"));
			  dtclist.add(ecuDtc);		  
		  }
		  return dtclist;
		  
	  }
	  /**
	   * Builds one EcuData for each EcuMntSignalItem, each with its own list of subitems. Every
	   * item must contain an EcuMntSignalSubitemList element, or the null item(0) throws
	   * NullPointerException.
	   */
	  private List<EcuData> ReadEcuData(Element root,String name){
		  Element EcuMntSignalList=(Element)root.getElementsByTagName(name).item(0);
		  NodeList EcuDataItems=EcuMntSignalList.getElementsByTagName("EcuMntSignalItem");
		  List<EcuData> datalist=new ArrayList<EcuData>();
		  for(int j=0;j<EcuDataItems.getLength();j++){
			  Element item=(Element)EcuDataItems.item(j);
			  EcuData ecuData=new EcuData();
			  ecuData.setEcuMntSignalLid(Integer.valueOf(item.getAttribute("EcuMntSignalLid")));
			  ecuData.setEcuMntSignalAddress(Integer.valueOf(item.getAttribute("EcuMntSignalAddress")));
			  ecuData.setEcuMntSignalEnName(item.getAttribute("EcuMntSignalEnName"));
			  ecuData.setEcuMntSignalCnName(item.getAttribute("EcuMntSignalCnName"));
			  ecuData.setEcuMntSignalDataLength(Integer.valueOf(item.getAttribute("EcuMntSignalDataLength")));
			  ecuData.setEcuMntSignalSampleCys(Integer.valueOf(item.getAttribute("EcuMntSignalSampleCys")));
			  ecuData.setEcuMntSignalDescription(item.getAttribute("EcuMntSignalDescription"));
			  Element EcuMntSignalSubitemList=(Element)(item.getElementsByTagName("EcuMntSignalSubitemList").item(0));
			  NodeList EcuMntSignalSubitems=EcuMntSignalSubitemList.getElementsByTagName("EcuMntSignalSubitemItem");
			  List<EcuData.EcuSubdata> subdatalist=new ArrayList<EcuData.EcuSubdata>();
			  for(int k=0;k<EcuMntSignalSubitems.getLength();k++){
				  Element subitem=(Element)EcuMntSignalSubitems.item(k);
				  // EcuSubdata is an inner class, so each instance is created through, and tied
				  // to, the EcuData it belongs to.
				  EcuData.EcuSubdata ecusub=ecuData.new EcuSubdata();
				  
				  ecusub.setEcuMntSignalSubitemEnName(subitem.getAttribute("EcuMntSignalSubitemEnName"));
				  ecusub.setEcuMntSignalSubitemCnName(subitem.getAttribute("EcuMntSignalSubitemCnName"));
				  ecusub.setEcuMntSignalSubitemDataType(Integer.valueOf(subitem.getAttribute("EcuMntSignalSubitemDataType")));
				  ecusub.setEcuMntSignalSubitemBitOffset(Integer.valueOf(subitem.getAttribute("EcuMntSignalSubitemBitOffset")));
				  ecusub.setEcuMntSignalSubitemBitLength(Integer.valueOf(subitem.getAttribute("EcuMntSignalSubitemBitLength")));
				  ecusub.setEcuMntSignalSubitemCvtMethod(subitem.getAttribute("EcuMntSignalSubitemCvtMethod"));
				  // The ValidMax and ValidMin attributes feed the RangeMax and RangeMin setters
				  // and are parsed as doubles, so values such as 12.5 or 1e3 are accepted.
				  ecusub.setEcuMntSignalSubitemRangeMax(Double.valueOf(subitem.getAttribute("EcuMntSignalSubitemValidMax")));
				  ecusub.setEcuMntSignalSubitemRangeMin(Double.valueOf(subitem.getAttribute("EcuMntSignalSubitemValidMin")));
				  ecusub.setEcuMntSignalSubitemDisplayColor(Integer.valueOf(subitem.getAttribute("EcuMntSignalSubitemDisplayColor")));
				  ecusub.setEcuMntSignalSubitemUnit(subitem.getAttribute("EcuMntSignalSubitemUnit"));
				  
				  subdatalist.add(ecusub);
			  }
			  ecuData.setEcuSubDataList(subdatalist);
			  datalist.add(ecuData);
		  }
		  return datalist;
		  
	  }
	  
	  private void printEcuIDList(List<EcuId> ecuIDList) {
	    Log.v("TT", "EcuIDList.size()=============>" + ecuIDList.size());
	    for (int i = 0; i < ecuIDList.size(); i++) {
	    	Log.v("TT", ""+ecuIDList.get(i));
	    }
	  }

	  /**
	   * Unlike the other readers, this stores every attribute as a string without parsing it, so a
	   * non-numeric value passes through. Each EcuIdItem still needs an EcuIdSubitemList child.
	   */
	  private List<EcuId> ReadEcuId(Element root,
	      String name) {
		  Element EcuIdList=(Element)root.getElementsByTagName(name).item(0);
		  NodeList EcuIdItems=EcuIdList.getElementsByTagName("EcuIdItem");
		  List<EcuId> idlist=new ArrayList<EcuId>();
		  for(int j=0;j<EcuIdItems.getLength();j++){
			  Element item=(Element)EcuIdItems.item(j);
			  EcuId ecuid=new EcuId();
			  ecuid.setEcuIdLid(item.getAttribute("EcuIdLid"));
			  ecuid.setEcuIdEnName(item.getAttribute("EcuIdEnName"));
			  ecuid.setEcuIdCnName(item.getAttribute("EcuIdCnName"));
			  ecuid.setEcuIdDataLength(item.getAttribute("EcuIdDataLength"));
			  Element EcuIdSubitemList=(Element)item.getElementsByTagName("EcuIdSubitemList").item(0);
			  NodeList EcuIdSubitems=EcuIdSubitemList.getElementsByTagName("EcuIdSubitemItem");
			  List<EcuId.EcuIdSubitem> subitemlist=new ArrayList<EcuId.EcuIdSubitem>();
			  for(int k=0;k<EcuIdSubitems.getLength();k++){
				  Element subitem=(Element)EcuIdSubitems.item(k);
				  EcuId.EcuIdSubitem eisb=ecuid.new EcuIdSubitem();
				  eisb.setEcuIdSubitemEnName(subitem.getAttribute("EcuIdSubitemEnName"));
				  eisb.setEcuIdSubitemCnName(subitem.getAttribute("EcuIdSubitemCnName"));
				  eisb.setEcuIdSubitemDataType(subitem.getAttribute("EcuIdSubitemDataType"));
				  eisb.setEcuIdSubitemBitOffset(subitem.getAttribute("EcuIdSubitemBitOffset"));
				  eisb.setEcuIdSubitemBitLength(subitem.getAttribute("EcuIdSubitemBitLength"));
				  subitemlist.add(eisb);
			  }
			  ecuid.setEcuIdSubitemList(subitemlist);
			  
			  idlist.add(ecuid);
		  }
	    return idlist;

	  }
/**
 * 将dataStream数据 写入到本地Txt，同步
 * @param file
 *  传入file对象，非可读
 * @param str
 *  传入写入文件流内容 str
 * @throws IOException
 */
   public static synchronized void writeFile(File file, String str)
       throws IOException {
	   
	   // Append mode adds to the end of the file instead of truncating it, and creates the file if
	   // it is absent. Because the method is synchronized on the class, concurrent calls in this
	   // process finish one at a time.
	   FileOutputStream out = new FileOutputStream(file, true);
	   try {

		OutputStreamWriter writerStream = new OutputStreamWriter(out, "UTF-8");

		BufferedWriter writer = new BufferedWriter(writerStream);

		writer.write(str);

		 // newLine writes the platform line separator, so each call adds exactly one line.
		 writer.newLine();

		writer.flush();

		writerStream.flush();

		out.flush();

		// Closing the writer flushes and closes the wrappers. out is closed again in finally,
		// which also covers an exception thrown before this point.
		writer.close();

		writerStream.close();
	   } finally {
		out.close();
	   }
	   

    
  }
   
   /**
    * Walks dir depth-first and returns only regular files, including those in nested folders. A
    * null, missing or non-folder argument, or a folder that cannot be read, gives an empty result
    * rather than an error.
    */
   public static
   List<File> listFiles(File dir) {
	      List<File> allfiles = new ArrayList<File>();
	      if (dir==null||dir.exists() == false || dir.isDirectory()==false) {
	          return allfiles;
	      }
	      else {
	         File [] files = dir.listFiles();
	         if (files ==null) {
	            return allfiles;
	         } 
	         else{
	            for (File file : files) {
	               if (file.isFile()) {
	                  allfiles.add(file);
	               }else if (file.isDirectory()) {
	                  allfiles.addAll(listFiles(file));
	               }
	            }
	         }
	      }
	      
	      return allfiles;
	   }
   /**
    * Returns a file's length, or for a folder the recursive sum of everything inside it. Null,
    * missing paths and unreadable folders count as 0.
    */
   public static long getFileSize(File f) {
	   long size = 0;
	    if(f==null||f.exists()==false){
	    	return 0;
	    }
	    else{
	    	if(f.isFile()){
	    	size=f.length();
		}
		else if(f.isDirectory()){
			File[] files=f.listFiles();
			if(files==null){
				return 0;
			}
			else{
			for(File file:files){
				size+=getFileSize(file);
			}
		}
	}
	    }
	
	return size;
 }
  
   //formatFileSize(long b)： 此方法为转换单位方法，并返回该文件的合适单位大小 
   public static String formatFileSize(long b) {     
	   // The pattern #,##0.# groups thousands and keeps at most one decimal place.
	   DecimalFormat df = new DecimalFormat("#,##0.#");     
	    	    
	       	    // 定义单位常量     
	    	      String[] Unit = {"B","KB","MB","GB","TB"};     
	    	      
	            // 判断参数的合理性
	            if (b <= 0){         
	                // Zero and negative sizes both print "0B", with no space, unlike every other
	                // result.
	                return 0 + Unit[0];     
	            } 
	            else     
	            {
	            	final double num=b;
	            	// n is the floor of log base 1024 of b, which picks the largest unit not above
	            	// the value: b = 1536 gives n = 1 and d = 1.5, printed "1.5 KB", and b = 500
	            	// gives n = 0, printed "500 B".
	            	int n = (int) (Math.log10(num) / Math.log10(1024));//以1024为底数的对数
	            	double d = num / Math.pow(1024, n);     
	    	      	return df.format(d) + " " + Unit[n];     
	            } 
	    	     
	    	    }     
   }

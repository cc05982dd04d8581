/*
 * Gson model for the JSON replies of the form-post calls, with one field per key named in
 * @SerializedName. Only keys present in a reply are filled; the rest keep Java defaults, 0 or
 * null. @Expose matters only if the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation. Date fields are parsed with the date format set on the
 * Gson converter.
 */
package ps.dogeserverminer.app;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Post {

   @SerializedName("ID")
   @Expose
   private int ID;
   
   @SerializedName("message")
   @Expose
   private String message;
   
   @SerializedName("BONUS")
   @Expose
   private int BONUS;
   
   @SerializedName("REF_CODE")
   @Expose
   private int REF_CODE;
   
   @SerializedName("ENTERED_CODE")
   @Expose
   private String ENTERED_CODE;
   
   @SerializedName("VALUE")
   @Expose
   private long VALUE;
   
   @SerializedName("REFERALS")
   @Expose
   private int REFERALS;
   
   @SerializedName("NAME")
   @Expose
   private String NAME;
   
   @SerializedName("FIRSTLAUNCH")
   @Expose
   private int FIRSTLAUNCH;
   
   @SerializedName("TIMER24")
   @Expose
   private Date TIMER24;
   
   @SerializedName("TIMER6")
   @Expose
   private Date TIMER6;
   
   @SerializedName("BOOST")
   @Expose
   private Date BOOST;
   
   @SerializedName("CURRENT_SERVER_DATE")
   @Expose
   private Date CURRENT_SERVER_DATE;
   
   @SerializedName("DAILY")
   @Expose
   private Date daily;
   
   @SerializedName("QUEST")
   @Expose
   private String quest;
   
   @SerializedName("TEN")
   @Expose
   private int ten;
   
   @SerializedName("REF_PAYED")
   @Expose
   private int refPayed;
   
   @SerializedName("ACC_CREATED")
   @Expose
   private Date accCreated;
   
   @SerializedName("BONUS_TIMER")
   @Expose
   private Date bonusTimer;
   
   @SerializedName("POWER")
   @Expose
   private int power;
   
   public int getID() {
    return ID;
  }

  public String getMessage() {
    return message;
  }

  public int getBONUS() {
    return BONUS;
  }

public int getREF_CODE() {
    return REF_CODE;
  }
  
  public String getENTERED_CODE() {
    return ENTERED_CODE;
  }
  
  public long getVALUE() {
    return VALUE;
  }
  
  public int getREFERALS() {
    return REFERALS;
  }
  
  public String getNAME() {
    return NAME;
  }
  
  public int getFIRSTLAUNCH() {
    return FIRSTLAUNCH;
  }

  public Date getTIMER24() {
    return TIMER24;
  }

  public Date getTIMER6() {
    return TIMER6;
  }
  
  public Date getBOOST() {
	    return BOOST;
	  }
  
  public Date getCURRENT_SERVER_DATE() {
	    return CURRENT_SERVER_DATE;
	  }
  
  public Date getDaily() {
	    return daily;
	  }
  
  public String getQuest() {
	    return quest;
	  }
  
  public int getTen() {
	    return ten;
	  }
  
  public int getRefPayed() {
	    return refPayed;
	  }

  public Date getAccCreated() {
	    return accCreated;
	  }
  
  public Date getBonusTimer() {
	    return bonusTimer;
  }
 
  public int getPower() {
	    return power;
  }

  /**
   * There is no no-argument constructor, so Gson creates instances without running this one; it
   * serves code that builds a Post directly.
   */
  public Post(int ID, String message, int BONUS, int REF_CODE
          , String ENTERED_CODE, long VALUE, int REFERALS, String NAME
          , int FIRSTLAUNCH, Date TIMER24, Date TIMER6, Date BOOST, Date CURRENT_SERVER_DATE
          , Date daily, String quest, int ten, int refPayed, Date accCreated, Date bonusTimer, int power) {
         this.ID = ID;
         this.message = message;
         this.BONUS = BONUS;
         this.REF_CODE = REF_CODE;
         this.ENTERED_CODE = ENTERED_CODE;
         this.VALUE = VALUE;
         this.REFERALS = REFERALS;
         this.NAME = NAME;
         this.FIRSTLAUNCH = FIRSTLAUNCH;
         this.TIMER24 = TIMER24;
         this.TIMER6 = TIMER6;
         this.BOOST = BOOST;
         this.CURRENT_SERVER_DATE = CURRENT_SERVER_DATE;
         this.daily = daily;
         this.quest = quest;
         this.ten = ten;
         this.refPayed = refPayed;
         this.accCreated = accCreated;
         this.bonusTimer = bonusTimer;
         this.power = power;
         
  }
}

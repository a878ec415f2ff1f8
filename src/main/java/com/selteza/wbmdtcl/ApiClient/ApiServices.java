/*
 * Declares the HTTP endpoints the app calls through Retrofit, each as a method returning a Call
 * whose reply is parsed into a list of model objects, or ignored for the two Void calls. A
 * Retrofit instance builds the implementation, and the caller runs each Call with execute or
 * enqueue; nothing is sent before that. Reads are GETs whose arguments travel as query parameters.
 * Writes are POSTs that carry either a body object serialized by the configured converter or
 * multipart parts. No state is kept here: base URL, converter and HTTP client all come from
 * whoever builds the Retrofit instance.
 */
package com.selteza.wbmdtcl.ApiClient;

import com.selteza.wbmdtcl.Dashboard.QRCodeScanner.ORCodeScannerModel.VerifyEChallanSeizedSandStock;
import com.selteza.wbmdtcl.Model.AdmissionCellHelpdeskClass;
import com.selteza.wbmdtcl.Model.AdmissionCellListClass;
import com.selteza.wbmdtcl.Model.AmbulanceCapacityClass;
import com.selteza.wbmdtcl.Model.AmbulanceDriverDetailsClass;
import com.selteza.wbmdtcl.Model.AmbulanceProviderContackDetailsClass;
import com.selteza.wbmdtcl.Model.BeneficiaryClass;
import com.selteza.wbmdtcl.Model.BeneficiaryOnlyEnqueryOfficerClass;
import com.selteza.wbmdtcl.Model.BlockClass;
import com.selteza.wbmdtcl.Model.BurialCremationClass;
import com.selteza.wbmdtcl.Model.CheckBedAvailabilityBreakupClass;
import com.selteza.wbmdtcl.Model.CheckBedAvailabilityClass;
import com.selteza.wbmdtcl.Model.CountOfSandBlock;
import com.selteza.wbmdtcl.Model.CountOfeChallansGenerated;
import com.selteza.wbmdtcl.Model.CovidHospital;
import com.selteza.wbmdtcl.Model.DTranTransactionClass;
import com.selteza.wbmdtcl.Model.DashboardCount;
import com.selteza.wbmdtcl.Model.DistCoordinationCentreClass;
import com.selteza.wbmdtcl.Model.EServices;
import com.selteza.wbmdtcl.Model.EnforcementFoundOkay;
import com.selteza.wbmdtcl.Model.ExcDistrict;
import com.selteza.wbmdtcl.Model.GPWord;
import com.selteza.wbmdtcl.Model.HearseVanClass;
import com.selteza.wbmdtcl.Model.HearseVanDriverClass;
import com.selteza.wbmdtcl.Model.LocationTracking_Details;
import com.selteza.wbmdtcl.Model.NodalOfficerClass;
import com.selteza.wbmdtcl.Model.Notification;
import com.selteza.wbmdtcl.Model.OxygenCylinderClass;
import com.selteza.wbmdtcl.Model.PSClass;
import com.selteza.wbmdtcl.Model.RIPClass;
import com.selteza.wbmdtcl.Model.RegisteredMobUser;
import com.selteza.wbmdtcl.Model.RegisteredVehicle;
import com.selteza.wbmdtcl.Model.SectorClass;
import com.selteza.wbmdtcl.Model.ServerErrorResponse;
import com.selteza.wbmdtcl.Model.UploadStatusClassClass;
import com.selteza.wbmdtcl.Model.UploadStatusClassSector;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApiServices {

    /**
     * The Java parameter is named State, but the value goes out under UserId, because the
     * annotation name is what the server sees.
     */
    @GET("CheckExistingUser/{UserId}")
    public Call<List<RegisteredMobUser>> CheckExistingUser(
            @Query("UserId") String State );

    @GET("DashboardCountData/{MobileNo}/{UserRole}")
    public Call<List<DashboardCount>> DashboardCountData(
            @Query("MobileNo") String MobileNo,
            @Query("UserRole") String UserRole );

    /**
     * Lati and Longi are boxed Double, so a caller without a location fix can pass null and the
     * parameter is dropped. A number is written with its toString form, so 22.57 goes out as 22.57
     * but 0.0001 goes out as 1.0E-4.
     */
    @GET("VerifyEChallanSizedSandStock/{UserId}/{VerifyTypeId}/{Id_No}/{Lati}/{Longi}/{Loc_Address}/{Device_Details}")
    public Call<List<VerifyEChallanSeizedSandStock>> VerifyEChallanSizedSandStock(
            @Query("UserId") String UserId,
            @Query("VerifyTypeId") String VerifyTypeId,
            @Query("Id_No") String Id_No,
            @Query("Lati") Double Lati,
            @Query("Longi") Double Longi,
            @Query("Loc_Address") String Loc_Address,
            @Query("Device_Details") String Device_Details );

    /**
     * This call and the next three take the same UserId and DistCode pair. They differ only in the
     * endpoint and in the model each reply is parsed into.
     */
    @GET("CountOfSandBlock/{UserId}/{DistCode}")
    public Call<List<CountOfSandBlock>> CountOfSandBlock(
            @Query("UserId") String UserId,
            @Query("DistCode") String DistCode );

    @GET("DistwiseCountOfeChallansGenerated/{UserId}/{DistCode}")
    public Call<List<CountOfeChallansGenerated>> DistwiseCountOfeChallansGenerated(
            @Query("UserId") String UserId,
            @Query("DistCode") String DistCode );

    @GET("EServices/{UserId}/{DistCode}")
    public Call<List<EServices>> EServices(
            @Query("UserId") String UserId,
            @Query("DistCode") String DistCode );

    @GET("RegisteredVehicle/{UserId}/{DistCode}")
    public Call<List<RegisteredVehicle>> RegisteredVehicle(
            @Query("UserId") String UserId,
            @Query("DistCode") String DistCode );

    /**
     * Takes no arguments. It shares the ExcDistrict model with DistDropdownAll and
     * DistOxygenDropdown, so one list adapter can display the reply of any of them.
     */
    @GET("DistDropdown")
    public Call<List<ExcDistrict>> DistDropdown();

    @GET("DistDropdownAll")
    public Call<List<ExcDistrict>> DistDropdownAll();

    /**
     * Both values are plain strings copied into the query as given; no trimming or case change
     * happens here.
     */
    @GET("ImportantNotification/{User_Name}/{User_Level}")
    public Call<List<Notification>> ImportantNotification(
            @Query("User_Name") String User_Name,
            @Query("User_Level") String User_Level);

     /**
      * Parses into the same Notification model as ImportantNotification but sends only User_Name,
      * with no level.
      */
     @GET("UpdateAppNotification/{User_Name}")
        public Call<List<Notification>> UpdateAppNotification(
                @Query("User_Name") String User_Name);

    /**
     * All four filters are strings and all are sent. Passing null for one drops it from the query
     * instead of sending an empty value.
     */
    @GET("BeneficiaryDetailsListOnlyEnqueryOfficer/{dist_code}/{block_code}/{mobile_no}/{Reg_Id}")
    public Call<List<BeneficiaryOnlyEnqueryOfficerClass>> BeneficiaryDetailsListOnlyEnqueryOfficer(
            @Query("dist_code") String dist_code,
            @Query("block_code") String block_code,
            @Query("mobile_no") String mobile_no,
            @Query("Reg_Id") String Reg_Id );

    @GET("DropdownSector/{reg_id}")
    public Call<List<SectorClass>> DropdownSector(
            @Query("reg_id") String reg_id );

    /**
     * Takes the same three arguments, in the same order, as BeneficiaryDetailsList below.
     */
    @GET("DropdownGPWard/{dist_code}/{block_code}/{GP_Ward_Code}")
    public Call<List<GPWord>> DropdownGPWard(
            @Query("dist_code") String dist_code,
            @Query("block_code") String block_code,
            @Query("GP_Ward_Code") String GP_Ward_Code );

    @GET("BeneficiaryDetailsList/{dist_code}/{block_code}/{GP_Ward_Code}")
    public Call<List<BeneficiaryClass>> BeneficiaryDetailsList(
            @Query("dist_code") String dist_code,
            @Query("block_code") String block_code,
            @Query("GP_Ward_Code") String GP_Ward_Code );

    @Multipart
    @POST("UploadDocumentDTOffline/{RId}/{UserId}/{OfficeCode}/{G_Cat_Code}/{lati}/{longi}/{dateTime}/{flag}")
    public Call<List<ServerErrorResponse>> UploadDocumentDTOffline(
            @Query("RId") String RId,
            @Query("UserId") String UserId,
            @Query("OfficeCode") String OfficeCode,
            @Query("G_Cat_Code") String G_Cat_Code,
            @Query("flag") String flag,

            @Query("lati") Double lati,
            @Query("longi") Double longi,
            @Query("DateTime") String DateTime,
            @Part MultipartBody.Part file,
            @Part("file_name_with_extension")
            RequestBody file_name_with_extension

    );


    /**
     * Uses the same multipart layout as the offline upload but sends only RId, OfficeCode,
     * G_Cat_Code and flag, with no user, coordinates or time.
     */
    @Multipart
    @POST("UploadDocumentDT/{RId}/{OfficeCode}/{G_Cat_Code}/{flag}")
    public Call<List<ServerErrorResponse>> UploadDocumentDT(
            @Query("RId") String RId,
            @Query("OfficeCode") String OfficeCode,
            @Query("G_Cat_Code") String G_Cat_Code,
            @Query("flag") String flag,
            @Part MultipartBody.Part file,
            @Part("file_name_with_extension")
            RequestBody file_name_with_extension

    );


    /**
     * The converter serializes the EnforcementFoundOkay object into the request body. The reply is
     * parsed into a list of the same type.
     */
    @POST("CheckingDataFoundOkay")
    Call<List<EnforcementFoundOkay>> CheckingDataFoundOkay(
            @Body
                    EnforcementFoundOkay objlock
            );

    /**
     * Posts a DTranTransactionClass as the body and reads back a list of that same class, so the
     * object sent and the objects received share one shape.
     */
    @POST("AddDuareTranImageUpload")
    Call<List<DTranTransactionClass>> AddDuareTranImageUpload(
            @Body
                    DTranTransactionClass objlock
    );

    /**
     * The three values are sent under lower-case names (reg_id, office_code, g_cat_code), unlike
     * the mixed-case names used by the upload calls above.
     */
    @GET("UploadloadedImageSector/{reg_id}/{office_code}/{g_cat_code}")
    public Call<List<UploadStatusClassSector>> UploadloadedImageSector(
            @Query("reg_id") String reg_id,
            @Query("office_code") String office_code,
            @Query("g_cat_code") String g_cat_code );

    /**
     * Needs only reg_id and returns the per-record status list as UploadStatusClassClass, not the
     * sector model.
     */
    @GET("UploadloadedImageBeneficiary/{reg_id}")
    public Call<List<UploadStatusClassClass>> UploadloadedImageBeneficiary(
            @Query("reg_id") String reg_id);

    // ***************All For RIP
    @GET("RIP/{Dist_Code}/{Block_flag}/{Block_Code}/{PS_Code}")
    public Call<List<RIPClass>> RIP(
            @Query("Dist_Code") String Dist_Code,
            @Query("Block_flag") String Block_flag,
            @Query("Block_Code") String Block_Code,
            @Query("PS_Code") String PS_Code);


    @GET("PSDropdownALL/{Dist_Code}/{Block_Code}")
    public Call<List<PSClass>> PSDropdownALL(
            @Query("Dist_Code") String Dist_Code,
            @Query("Block_Code") String Block_Code );

    /**
     * Query names are sent exactly as written, including the capital L in BLock_Flag, so renaming
     * it would change the request.
     */
    @GET("BlockDropdownAll/{District_Code}/{BLock_Flag}")
    public Call<List<BlockClass>> BlockDropdownAll(
            @Query("District_Code") String District_Code,
            @Query("BLock_Flag") String BLock_Flag);

    /**
     * Takes the same four-argument pattern as RIP above (a code, a flag, a block code and a PS
     * code), but names the first one District_Code.
     */
    @GET("BurialCremation/{District_Code}/{Block_flag}/{Block_Code}/{PS_Code}")
    public Call<List<BurialCremationClass>> BurialCremation(
            @Query("District_Code") String District_Code,
            @Query("Block_flag") String Block_flag,
            @Query("Block_Code") String Block_Code,
            @Query("PS_Code") String PS_Code);

    /**
     * Has no flag argument; it sends only District_Code, Block_Code and PS_Code.
     */
    @GET("NodalOfficerDetails/{District_Code}/{Block_Code}/{PS_Code}")
    public Call<List<NodalOfficerClass>> NodalOfficerDetails(
            @Query("District_Code") String District_Code,
            @Query("Block_Code") String Block_Code,
            @Query("PS_Code") String PS_Code);


    // ***************End RIP


    // ***************All For Oxygen
    @GET("DistOxygenDropdown")
    public Call<List<ExcDistrict>> DistOxygenDropdown();

    @GET("CovidHospitalInState/{Dist_Code}/{Hospital_Type}")
    public Call<List<CovidHospital>> CovidHospitalInState(
            @Query("Dist_Code") String Dist_Code,
            @Query("Hospital_Type") String Hospital_Type);

    @GET("OxygenCylinder/{Dist_Code}")
    public Call<List<OxygenCylinderClass>> OxygenCylinder(
            @Query("Dist_Code") String Dist_Code);

    /**
     * Only_Available is a String, not a boolean, so the caller chooses the exact text the server
     * receives.
     */
    @GET("CheckBedAvailability/{Dist_Code}/{Hospital_Type}/{Only_Available}")
    public Call<List<CheckBedAvailabilityClass>> CheckBedAvailability(
            @Query("Dist_Code") String Dist_Code,
            @Query("Hospital_Type") String Hospital_Type,
            @Query("Only_Available") String Only_Available);

    /**
     * Takes a single Hospital_Code with Govt_Flag and returns the per-category rows for that one
     * entry in CheckBedAvailabilityBreakupClass.
     */
    @GET("CheckBedAvailabilityCategoryBreakup/{Hospital_Code}/{Govt_Flag}")
    public Call<List<CheckBedAvailabilityBreakupClass>> CheckBedAvailabilityCategoryBreakup(
            @Query("Hospital_Code") String Hospital_Code,
            @Query("Govt_Flag") String Govt_Flag );

    /**
     * Takes the same arguments and returns the same model as CheckBedAvailability, so one screen
     * can show either reply.
     */
    @GET("CheckSafeHomeBedAvailability/{Dist_Code}/{Hospital_Type}/{Only_Available}")
    public Call<List<CheckBedAvailabilityClass>> CheckSafeHomeBedAvailability(
            @Query("Dist_Code") String Dist_Code,
            @Query("Hospital_Type") String Hospital_Type,
            @Query("Only_Available") String Only_Available);

    /**
     * Mirrors CheckBedAvailabilityCategoryBreakup with identical arguments and model, against a
     * different endpoint.
     */
    @GET("CheckSafeHomeBedAvailabilityCategoryBreakup/{Hospital_Code}/{Govt_Flag}")
    public Call<List<CheckBedAvailabilityBreakupClass>> CheckSafeHomeBedAvailabilityCategoryBreakup(
            @Query("Hospital_Code") String Hospital_Code,
            @Query("Govt_Flag") String Govt_Flag );

    /**
     * The trio of a code, a flag and a block code here matches HearseVan below.
     */
    @GET("AmbulanceProviderContactDetails/{Dist_Code}/{Block_Flag}/{Block_Code}")
    public Call<List<AmbulanceProviderContackDetailsClass>> AmbulanceProviderContactDetails(
            @Query("Dist_Code") String Dist_Code,
            @Query("Block_Flag") String Block_Flag,
            @Query("Block_Code") String Block_Code );

    // ***************END For Oxygen


    // ***************All For Admission Cell Help Desk

    @GET("AdmissionCellHelpdesk/{Dist_Code}/{Telephone_Number_Flag}")
    public Call<List<AdmissionCellListClass>> AdmissionCellList(
            @Query("Dist_Code") String Dist_Code,
            @Query("Telephone_Number_Flag") String Telephone_Number_Flag );

    /**
     * Calls the same endpoint with the same arguments as AdmissionCellList just above, but parses
     * the reply into AdmissionCellHelpdeskClass instead.
     */
    @GET("AdmissionCellHelpdesk/{Dist_Code}/{Telephone_Number_Flag}")
    public Call<List<AdmissionCellHelpdeskClass>> AdmissionCellHelpdesk(
            @Query("Dist_Code") String Dist_Code,
            @Query("Telephone_Number_Flag") String Telephone_Number_Flag);


    /**
     * Sends the same Dist_Code and Telephone_Number_Flag pair as the two admission-cell calls, to
     * a different endpoint.
     */
    @GET("DistCoordinationCentre/{Dist_Code}/{Telephone_Number_Flag}")
    public Call<List<DistCoordinationCentreClass>> DistCoordinationCentre(
            @Query("Dist_Code") String Dist_Code,
            @Query("Telephone_Number_Flag") String Telephone_Number_Flag );

    // ***************END Admission Cell Help Desk


    // ***************All For Hearse Van

    @GET("HearseVan/{Dist_Code}/{Block_Flag}/{Block_Code}")
    public Call<List<HearseVanClass>> HearseVan(
            @Query("Dist_Code") String Dist_Code,
            @Query("Block_Flag") String Block_Flag,
            @Query("Block_Code") String Block_Code );

    /**
     * Org_Code is the only argument; AmbulanceCapacity and AmbulanceDriverDetails below are keyed
     * the same way.
     */
    @GET("HearseVanDriver/{Org_Code}")
    public Call<List<HearseVanDriverClass>> HearseVanDriver(
            @Query("Org_Code") String Org_Code);

    // ***************END Hearse Van


    // ***************All  For Ambulance Capacity

    @GET("AmbulanceCapacity/{Org_Code}")
    public Call<List<AmbulanceCapacityClass>> AmbulanceCapacity(
            @Query("Org_Code") String Org_Code);

    /**
     * Returns driver rows as AmbulanceDriverDetailsClass for the given Org_Code.
     */
    @GET("AmbulanceDriverDetails/{Org_Code}")
    public Call<List<AmbulanceDriverDetailsClass>> AmbulanceDriverDetails(
            @Query("Org_Code") String Org_Code);

    // ***************END Ambulance Capacity


    // ***************All  For Location Tracking


    @POST("AddModifyLocationDataOnline")
    public Call<Void> AddModifyLocationDataOnline( @Body LocationTracking_Details  LocationTracking_Details );

  /**
   * With Call<Void>, the reply body is thrown away and only the response status shows success. The
   * file part gets its field name when the caller builds it, while the text part is sent under
   * desc.
   */
  @Multipart
  @POST("UploadLocationFileOnline")
  public Call<Void> UploadLocationFileOnline(
          @Part MultipartBody.Part file,
          @Part("desc") RequestBody description
          );


    // ***************END Location Tracking

}

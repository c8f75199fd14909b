/*
 * Receives the answer of the region picker launched with request code 60234 and copies the chosen
 * regions into the add-address view. The picked list arrives under the "preCity" extra. When
 * present, its first three entries fill the province, city and district labels and set the
 * matching ids on the view's receiver info. A shorter list leaves the later levels as they were.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3622909.view.WeShopReceiverAddressAddView;

public  final class AddressCityResultListener implements ActivityResultCallback {
    private WeShopReceiverAddressAddView view;

    public AddressCityResultListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Any other request and response pair is ignored, and the stored selection and labels keep
        // their earlier values.
        if ((requestCode == 60234) && (responseCode == 10000)) {
            WeShopReceiverAddressAddView.setSelectedCities(view, data.getParcelableArrayListExtra("preCity"));
            if (WeShopReceiverAddressAddView.selectedCitiesOf(view) != null) {
                if (WeShopReceiverAddressAddView.selectedCitiesOf(view).size() > 0) {
                    // Index 0 is the province, 1 the city and 2 the district. For example, a
                    // two-item list updates province and city but keeps the earlier districtId.
                    WeShopReceiverAddressAddView.provinceTextOf(view).setText(((CityItem) WeShopReceiverAddressAddView.selectedCitiesOf(view).get(0)).name);
                    WeShopReceiverAddressAddView.receiverInfoOf(view).provinceId = ((CityItem) WeShopReceiverAddressAddView.selectedCitiesOf(view).get(0)).id;
                    if (WeShopReceiverAddressAddView.selectedCitiesOf(view).size() > 1) {
                        WeShopReceiverAddressAddView.cityTextOf(view).setText(((CityItem) WeShopReceiverAddressAddView.selectedCitiesOf(view).get(1)).name);
                        WeShopReceiverAddressAddView.receiverInfoOf(view).cityId = ((CityItem) WeShopReceiverAddressAddView.selectedCitiesOf(view).get(1)).id;
                        if (WeShopReceiverAddressAddView.selectedCitiesOf(view).size() > 2) {
                            WeShopReceiverAddressAddView.districtTextOf(view).setText(((CityItem) WeShopReceiverAddressAddView.selectedCitiesOf(view)
                                .get(2)).name);
                            WeShopReceiverAddressAddView.receiverInfoOf(view).districtId = ((CityItem) WeShopReceiverAddressAddView.selectedCitiesOf(view).get(2)).id;
                        }
                    }
                }
            }
        }
    }
}

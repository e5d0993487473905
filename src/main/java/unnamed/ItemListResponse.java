/*
 * Response model listing the coin packages for sale under the items key.
 */
package unnamed;

import dev.selronex.channelpro.net.response.BaseResponse;

import java.util.List;

/**
 * The coin packages for sale.
 */
public class ItemListResponse extends BaseResponse {
    @JsonKey("items")
    public List<ItemData> items;
}

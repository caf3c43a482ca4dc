/*
 * check_torque.c: a C scenario of the example component Controller (AUTOSAR 3.x and 2.1): no
 * torque is sent before the component is given a speed; then the speed is given and the
 * simulation runs 50 ms.
 */
#include <ASim_Api.h>
#include <ASim_Generated_Api.h>

void check_torque(int id)
{
	ASim_Check_Controller_PTorque_value(EQ, 0, __FILE__, __LINE__);
	ASim_Write_Controller_RSpeed_value(100);
	ASim_Wait(0.05);
}
